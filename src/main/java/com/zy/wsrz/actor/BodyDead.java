/*
 * Runs a small Box2D world for the player's death: a bouncing ball between a floor edge and a
 * ceiling edge that span the 800 px play area. Pixels become metres by dividing by rate (100). The
 * caller places the ball with init, advances it with step, can kick it upwards with boom, and
 * polls isSound to learn when the ball is down at floor height. Every ended contact plays the
 * death sound while sound is enabled.
 */
package com.zy.wsrz.actor;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

public class BodyDead implements ContactListener {
	protected World world;
	protected Body leadBody;
	protected Body floorBody;
	protected Body ceilBody;
	protected PlayStage stage;
	protected float rate;
	protected float radius;
	protected int collCount;

	public BodyDead(float _x, float _y, PlayStage _stage) {
		stage = _stage;
		rate = 100f;
		radius = 0.1f;
		// world:创建物理世界,重力向下
		world = new World(new Vector2(0, -10f), true);

		// 创建角色
		// BodyDef:定义刚体的位置、阻尼和类型
		BodyDef bd = new BodyDef();
		bd.position.set(_x / rate, _y / rate);
		bd.linearDamping = 1f;
		bd.type = BodyDef.BodyType.DynamicBody; // 设置此刚体为动态刚体
		// world.createBody(bd):用world对象创建刚体对象，用bd对象作为这个刚体对象的各种属性的标准
		leadBody = world.createBody(bd);

		CircleShape ballShape = new CircleShape(); // ballShape:创建圆形对象，来充当刚体的形状
		ballShape.setRadius(radius); // ballShape.setRadius：设置圆形对象的半径

		// FixtureDdef：使刚体和ballShape联系起来，添加物理特征
		FixtureDef fd = new FixtureDef();
		fd.shape = ballShape; // 设置刚体形状
		fd.density = 1f; // 刚体密度
		fd.friction = 0.5f; // 刚体摩擦系数
		fd.restitution = 0.75f;// 刚体恢复力

		leadBody.createFixture(fd); // 用刚体对象创建一个新的物理特征，融合了刚体物理特性

		// 创建地面
		// 静止刚体的创建方法与普通刚体的创建是一样的，建立一个静态刚体对象，并且创建一个新的固体对象，使刚体为那个固体对象
		BodyDef worldBodyDef = new BodyDef();
		worldBodyDef.type = BodyDef.BodyType.StaticBody;
		EdgeShape floor = new EdgeShape();
		// The edge sits radius below 44.5 px (0.345 m), so a ball resting on it has its centre at
		// 0.445 m, the height isSound checks; the ceiling is set up the same way at 430 px.
		floor.set(new Vector2(0, 44.5f / rate - radius), new Vector2(
				800f / rate, 44.5f / rate - radius));
		floorBody = world.createBody(worldBodyDef);
		floorBody.createFixture(floor, 1.0f);
		floorBody.createFixture(fd);

		// 创建顶棚
		BodyDef worldBodyDef2 = new BodyDef();
		worldBodyDef2.type = BodyDef.BodyType.StaticBody;
		EdgeShape ceil = new EdgeShape();
		ceil.set(new Vector2(0, 430f / rate - radius), new Vector2(800f / rate,
				430f / rate - radius));
		ceilBody = world.createBody(worldBodyDef2);
		ceilBody.createFixture(ceil, 1.0f);
		ceilBody.createFixture(fd);
		// Fixtures keep their own copies of the shapes, so the shapes can be freed once the
		// fixtures exist.
		ballShape.dispose();
		floor.dispose();
		ceil.dispose();

		world.setContactListener(this);
	}

	public void step(float delta) {
		world.step(delta, 10, 10);
	}

	public void init(float _x, float _y) {
		leadBody.setTransform(_x / rate, _y / rate, 0);
		// The velocity (5, 0) m/s is 500 px/s to the right and replaces any previous velocity; the
		// applied force only acts during the next step.
		leadBody.applyForceToCenter(-5f, 6f, true);
		leadBody.setLinearVelocity(5f, 0f);
		collCount = 0;
	}

	public void boom() {
		leadBody.applyForceToCenter(0f, 22.0F, true);
	}

	public Body getBody() {
		return leadBody;
	}

	public float getRate() {
		return rate;
	}

	public float getRadius() {
		return radius;
	}

	public int isSound() {
		int result = 0;
		// Within 0.05 m (5 px) of the resting height it returns 1 for the first five calls that
		// find it there, 2 on the sixth, and 0 afterwards because collCount has passed 5.
		if (Math.abs(leadBody.getPosition().y - 44.5f / rate) < 0.05f
				&& collCount <= 5) {
			if (collCount == 5) {
				result = 2;
				collCount++;
			} else {
				result = 1;
				collCount++;
			}
		}
		return result;
	}

	@Override
	public void beginContact(Contact contact) {

	}

	@Override
	public void endContact(Contact contact) {
		if (PreferenceData.getSound())
			stage.getAsset().audio.dead.play();
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}
}
