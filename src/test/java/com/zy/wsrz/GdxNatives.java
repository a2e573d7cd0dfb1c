/*
 * Robolectric shadows that give libGDX's native methods Java bodies: matrix math in plain loops,
 * buffer copies through NIO views, image decoding through ImageIO into RGBA8888, and Box2D calls
 * forwarded to JBox2D. Each native object the game holds is a long handle, a key into the static
 * objects map. handle hands out keys from a counter starting at 1, so 0 never names an object.
 * Worlds, bodies, fixtures and shapes from every game started in the JVM share the same map.
 */
package com.zy.wsrz;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.collision.shapes.EdgeShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Filter;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.Contact;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.BufferUtils;

/**
 * Stands in for libGDX 0.9.9's native library, which is built for x86 only: these Robolectric
 * shadows (listed in robolectric.properties) give the native methods that the game reaches a Java
 * body, so it runs alike on x86 and Arm. Box2D is JBox2D 2.2.1, the Java port of the Box2D version
 * that libGDX 0.9.9 builds in; images are decoded with ImageIO. Native objects are handles into a
 * map.
 */
public class GdxNatives {
	/**
	 * Only jniDispose removes entries; worlds, bodies and fixtures stay mapped.
	 */
	private static final Map<Long, Object> objects = new HashMap<Long, Object>();
	private static long next = 1;

	private static long handle(Object object) {
		objects.put(next, object);
		return next++;
	}

	@SuppressWarnings("unchecked")
	private static <T> T object(long handle) {
		return (T) objects.get(handle);
	}

	/** Matrices are float[16] in column-major order: element (row r, column c) is m[c * 4 + r]. */
	@Implements(Matrix4.class)
	public static class ShadowMatrix4 {

		/** a = a * b */
		@Implementation
		protected static void mul(float[] a, float[] b) {
			float[] product = new float[16];
			for (int r = 0; r < 4; r++) {
				for (int c = 0; c < 4; c++) {
					for (int k = 0; k < 4; k++) {
						// Entry (r, c) sums a's row r times b's column c. The sums go into a
						// separate array because a is still being read. Example: two translations
						// by 1 and by 2 along x give m[12] = 1*2 + 1*1 = 3.
						product[c * 4 + r] += a[k * 4 + r] * b[c * 4 + k];
					}
				}
			}
			System.arraycopy(product, 0, a, 0, 16);
		}

		/** Inverts m in place by Gauss-Jordan elimination; false, with m unchanged, when it has no inverse. */
		@Implementation
		protected static boolean inv(float[] m) {
			// Each row holds m's row on the left and the identity on the right; reducing the left
			// half to the identity leaves the inverse in the right half.
			double[][] rows = new double[4][8];
			for (int r = 0; r < 4; r++) {
				for (int c = 0; c < 4; c++) {
					rows[r][c] = m[c * 4 + r];
				}
				rows[r][4 + r] = 1;
			}
			for (int c = 0; c < 4; c++) {
				// Partial pivoting takes the largest entry in column c from row c down, which
				// keeps the divisions well conditioned. If even that entry is zero, the whole
				// column below is zero and m has no inverse; m is written only at the end, so it
				// is left untouched.
				int pivot = c;
				for (int r = c + 1; r < 4; r++) {
					if (Math.abs(rows[r][c]) > Math.abs(rows[pivot][c])) {
						pivot = r;
					}
				}
				if (rows[pivot][c] == 0) {
					return false;
				}
				double[] swap = rows[c];
				rows[c] = rows[pivot];
				rows[pivot] = swap;
				double scale = rows[c][c];
				for (int k = 0; k < 8; k++) {
					rows[c][k] /= scale;
				}
				for (int r = 0; r < 4; r++) {
					// A factor of 0 leaves the normalised pivot row as it is, while every other
					// row loses its column-c entry.
					double factor = r == c ? 0 : rows[r][c];
					for (int k = 0; k < 8; k++) {
						rows[r][k] -= factor * rows[c][k];
					}
				}
			}
			for (int r = 0; r < 4; r++) {
				for (int c = 0; c < 4; c++) {
					m[c * 4 + r] = (float) rows[r][4 + c];
				}
			}
			return true;
		}

		/** Multiplies each of count vectors (x, y, z, 1), stride floats apart, by m and divides by w. */
		@Implementation
		protected static void prj(float[] m, float[] vecs, int offset, int count, int stride) {
			for (int i = offset; i < offset + count * stride; i += stride) {
				// Rows of m are read at indices r, r+4, r+8 and r+12. w is the reciprocal of the
				// fourth coordinate, so a matrix with a bottom row of 0 0 0 1 gives w = 1.
				float w = 1 / (m[3] * vecs[i] + m[7] * vecs[i + 1] + m[11] * vecs[i + 2] + m[15]);
				float x = (m[0] * vecs[i] + m[4] * vecs[i + 1] + m[8] * vecs[i + 2] + m[12]) * w;
				float y = (m[1] * vecs[i] + m[5] * vecs[i + 1] + m[9] * vecs[i + 2] + m[13]) * w;
				// z can be written at once, but x and y are held aside until the end, because the
				// z line still reads their original values.
				vecs[i + 2] = (m[2] * vecs[i] + m[6] * vecs[i + 1] + m[10] * vecs[i + 2] + m[14]) * w;
				vecs[i] = x;
				vecs[i + 1] = y;
			}
		}
	}

	/** Copies write from the destination's start (its position aside) plus the offset in bytes. */
	@Implements(BufferUtils.class)
	public static class ShadowBufferUtils {

		@Implementation
		protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
			return ByteBuffer.allocateDirect(numBytes);
		}

		@Implementation
		protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
			// offset counts floats in src. The copy starts at element 0 of dst whatever its
			// position, and it writes through a duplicate, so dst's own position and limit stay as
			// they were.
			floats(dst, 0).put(src, offset, numFloats);
		}

		private static FloatBuffer floats(Buffer dst, int byteOffset) {
			if (dst instanceof ByteBuffer) {
				// The duplicate uses native byte order, and clear resets its position and limit
				// without touching dst's.
				ByteBuffer bytes = ((ByteBuffer) dst).duplicate().order(ByteOrder.nativeOrder());
				bytes.clear();
				bytes.position(byteOffset);
				return bytes.asFloatBuffer();
			}
			FloatBuffer floats = ((FloatBuffer) dst).duplicate();
			floats.clear();
			// For a FloatBuffer the byte offset becomes a float index: 8 bytes is index 2.
			floats.position(byteOffset / 4);
			return floats;
		}
	}

	/** Every image is decoded to RGBA8888. */
	@Implements(Gdx2DPixmap.class)
	public static class ShadowGdx2DPixmap {

		@Implementation
		protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) {
			BufferedImage image;
			try {
				// ImageIO.read gives null for a format it cannot read, and that null is passed on
				// like the IOException case.
				image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
			} catch (IOException e) {
				return null;
			}
			if (image == null) {
				return null;
			}
			int width = image.getWidth();
			int height = image.getHeight();
			int[] argb = image.getRGB(0, 0, width, height, null, 0, width);
			ByteBuffer pixels = ByteBuffer.allocateDirect(argb.length * 4);
			for (int pixel : argb) {
				// Java's ARGB int is written as R, G, B, A bytes: >> 16 puts red in the low byte
				// and >>> 24 takes alpha, so 0x80FF0000 becomes FF 00 00 80.
				pixels.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >>> 24));
			}
			// flip sets the limit to the bytes written and the position to 0, ready for reading.
			pixels.flip();
			nativeData[0] = 1; // no native memory: the pixels live in the buffer
			nativeData[1] = width;
			nativeData[2] = height;
			nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
			return pixels;
		}

		/**
		 * Nothing to free: the pixels live in a Java-managed buffer. Blend and scale settings are
		 * ignored below.
		 */
		@Implementation
		protected static void free(long pixmap) {
		}

		@Implementation
		protected static void setBlend(int blend) {
		}

		@Implementation
		protected static void setScale(int scale) {
		}
	}

	/**
	 * Contacts reach the world's listener through its own beginContact and endContact, with no
	 * native contact behind them: the game's listener reads nothing from it.
	 */
	@Implements(com.badlogic.gdx.physics.box2d.World.class)
	public static class ShadowWorld {
		@RealObject
		private com.badlogic.gdx.physics.box2d.World real;

		@Implementation
		protected long newWorld(float gravityX, float gravityY, boolean doSleep) {
			World world = new World(new Vec2(gravityX, gravityY));
			world.setAllowSleep(doSleep);
			world.setContactListener(new ContactListener() {
				public void beginContact(Contact contact) {
					// The address 0 takes the place of a native contact pointer. preSolve and
					// postSolve below pass nothing on.
					ReflectionHelpers.callInstanceMethod(real, "beginContact", ClassParameter.from(long.class, 0L));
				}

				public void endContact(Contact contact) {
					ReflectionHelpers.callInstanceMethod(real, "endContact", ClassParameter.from(long.class, 0L));
				}

				public void preSolve(Contact contact, Manifold oldManifold) {
				}

				public void postSolve(Contact contact, ContactImpulse impulse) {
				}
			});
			return handle(world);
		}

		@Implementation
		protected long jniCreateBody(long world, int type, float positionX, float positionY, float angle,
				float linearVelocityX, float linearVelocityY, float angularVelocity, float linearDamping,
				float angularDamping, boolean allowSleep, boolean awake, boolean fixedRotation, boolean bullet,
				boolean active, float gravityScale) {
			BodyDef def = new BodyDef();
			// The int indexes BodyType in declaration order (STATIC, KINEMATIC, DYNAMIC), which is
			// the same order as libGDX's codes 0, 1 and 2.
			def.type = BodyType.values()[type];
			def.position.set(positionX, positionY);
			def.angle = angle;
			def.linearVelocity.set(linearVelocityX, linearVelocityY);
			def.angularVelocity = angularVelocity;
			def.linearDamping = linearDamping;
			def.angularDamping = angularDamping;
			def.allowSleep = allowSleep;
			def.awake = awake;
			def.fixedRotation = fixedRotation;
			def.bullet = bullet;
			def.active = active;
			def.gravityScale = gravityScale;
			// The world handle must come from newWorld, and the body gets a fresh handle of its
			// own.
			return handle(GdxNatives.<World> object(world).createBody(def));
		}

		@Implementation
		protected void jniStep(long world, float timeStep, int velocityIterations, int positionIterations) {
			GdxNatives.<World> object(world).step(timeStep, velocityIterations, positionIterations);
		}
	}

	@Implements(com.badlogic.gdx.physics.box2d.Body.class)
	public static class ShadowBody {

		@Implementation
		protected long jniCreateFixture(long body, long shape, float friction, float restitution, float density,
				boolean isSensor, short categoryBits, short maskBits, short groupIndex) {
			FixtureDef def = new FixtureDef();
			// The shape handle must still be mapped. JBox2D copies the shape into the fixture, so
			// disposing the shape's handle later leaves the fixture's shape in place.
			def.shape = object(shape);
			def.friction = friction;
			def.restitution = restitution;
			def.density = density;
			def.isSensor = isSensor;
			// The shorts widen to JBox2D's int fields with sign extension, and jniGetFilterData
			// casts them back to the same 16 bits.
			def.filter.categoryBits = categoryBits;
			def.filter.maskBits = maskBits;
			def.filter.groupIndex = groupIndex;
			return handle(GdxNatives.<Body> object(body).createFixture(def));
		}

		@Implementation
		protected long jniCreateFixture(long body, long shape, float density) {
			// Friction, restitution and the filter take JBox2D's FixtureDef defaults.
			return handle(GdxNatives.<Body> object(body).createFixture(GdxNatives.<Shape> object(shape), density));
		}

		@Implementation
		protected void jniSetTransform(long body, float positionX, float positionY, float angle) {
			GdxNatives.<Body> object(body).setTransform(new Vec2(positionX, positionY), angle);
		}

		@Implementation
		protected void jniGetPosition(long body, float[] position) {
			// The position comes back through the caller's array, with x at [0] and y at [1].
			Vec2 at = GdxNatives.<Body> object(body).getPosition();
			position[0] = at.x;
			position[1] = at.y;
		}

		@Implementation
		protected void jniSetLinearVelocity(long body, float x, float y) {
			GdxNatives.<Body> object(body).setLinearVelocity(new Vec2(x, y));
		}

		/** JBox2D 2.2.1 always wakes the body, as the game asks. */
		@Implementation
		protected void jniApplyForceToCenter(long body, float forceX, float forceY, boolean wake) {
			GdxNatives.<Body> object(body).applyForceToCenter(new Vec2(forceX, forceY));
		}
	}

	@Implements(com.badlogic.gdx.physics.box2d.Fixture.class)
	public static class ShadowFixture {

		@Implementation
		protected void jniGetFilterData(long fixture, short[] filter) {
			Filter data = GdxNatives.<org.jbox2d.dynamics.Fixture> object(fixture).getFilterData();
			filter[0] = (short) data.categoryBits;
			filter[1] = (short) data.maskBits;
			filter[2] = (short) data.groupIndex;
		}
	}

	@Implements(com.badlogic.gdx.physics.box2d.Shape.class)
	public static class ShadowShape {

		@Implementation
		protected void jniSetRadius(long shape, float radius) {
			// m_radius is the field JBox2D's shapes use as their radius.
			GdxNatives.<Shape> object(shape).m_radius = radius;
		}

		@Implementation
		protected void jniDispose(long shape) {
			// Dispose only drops the handle; fixtures built from the shape keep their own copies.
			objects.remove(shape);
		}
	}

	@Implements(com.badlogic.gdx.physics.box2d.CircleShape.class)
	public static class ShadowCircleShape extends ShadowShape {

		@Implementation
		protected long newCircleShape() {
			return handle(new org.jbox2d.collision.shapes.CircleShape());
		}
	}

	@Implements(com.badlogic.gdx.physics.box2d.EdgeShape.class)
	public static class ShadowEdgeShape extends ShadowShape {

		@Implementation
		protected long newEdgeShape() {
			return handle(new EdgeShape());
		}

		@Implementation
		protected void jniSet(long shape, float v1x, float v1y, float v2x, float v2y) {
			GdxNatives.<EdgeShape> object(shape).set(new Vec2(v1x, v1y), new Vec2(v2x, v2y));
		}
	}
}
