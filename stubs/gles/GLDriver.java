/*
 * Answers GL11 calls through a dynamic proxy and draws nothing. For any name but
 * GL_MAX_TEXTURE_SIZE, glGetIntegerv writes nothing to the caller's output, whereas a real driver
 * fills in the queried value.
 */
package gles;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Stand-in for the phone's GL driver, which this machine does not have. It draws nothing: glGen*
 * hand out increasing names, glGetString names an OpenGL ES-CM 1.1 driver, glGetIntegerv gives
 * 2048 for GL_MAX_TEXTURE_SIZE, and every other call answers 0, false or null.
 */
public class GLDriver implements InvocationHandler {

	private int nextName = 1;

	public static GL11 create() {
		return (GL11) Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class<?>[] { GL11.class },
				new GLDriver());
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (name.startsWith("glGen")) {
			for (int i = 0; i < (Integer) args[0]; i++) {
				put(args, nextName++, i);
			}
		} else if (name.equals("glGetIntegerv") && (Integer) args[0] == GL10.GL_MAX_TEXTURE_SIZE) {
			put(args, 2048, 0);
		} else if (name.equals("glGetString")) {
			return (Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES-CM 1.1" : "stand-in";
		}
		Class<?> type = method.getReturnType();
		if (type == boolean.class) {
			return false;
		}
		return type == int.class ? (Object) 0 : null;
	}

	/** Writes value at index i of the call's output, an IntBuffer or an int[] with its offset. */
	private static void put(Object[] args, int value, int i) {
		if (args[1] instanceof IntBuffer) {
			IntBuffer buffer = (IntBuffer) args[1];
			buffer.put(buffer.position() + i, value);
		} else {
			((int[]) args[1])[(Integer) args[2] + i] = value;
		}
	}
}
