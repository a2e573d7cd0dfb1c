/*
 * Fixed constants for an 800 by 480 screen. They cover character size, floor and ceiling heights,
 * and per-character rising forces capped by a shared maximum speed.
 */
package com.zy.wsrz.data;

public class RzbConfig {
	
	public static final float scrWidth = 800;
	public static final float scrHeight = 480;
	
	
	public static final float normalSpeed = 200;   // 普通移动速度
	public static final float normalRoleWidth = 50;   // 人物正常宽度
	public static final float normalRoleHeight = 50;  // 人物正常高度	
	public static final float floorHeight = 44.5f;  // 地板高度
	/**
	 * The ceiling sits 50 units below the top of the screen, at 430.
	 */
	public static final float ceilHeight = scrHeight - 50;  // 天花板高度
	
	public static final float leadForce = 1200;   // 人物上升阻力
	public static final float birdForce = 400;   // 小鸟上升阻力
	public static final float kiteForce = 500;    // 风筝上升阻力
	public static final float wolfForce = 800;  // 灰太狼上升阻力
	public static final float maxSpeed = 800;  // 上下最大速度
	
	
}
