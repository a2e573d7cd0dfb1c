/*
 * Harness that hosts MainActivity under Robolectric and drives libGDX's Android backend by hand.
 * The constructor builds the activity, hands AndroidGraphics a GL object from GLDriver through its
 * private setupGL, and sets an 800x480 surface. frame backdates lastFrameTime so each onDrawFrame
 * sees a 1/60 s delta, then idles the main looper. tap, back and answer each end with one frame,
 * so their effect is in place when they return, and describe turns the scene into text for
 * assertions.
 */
package com.zy.wsrz;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.zy.wsrz.actor.Enemy;
import com.zy.wsrz.actor.EnemyRed;
import com.zy.wsrz.actor.PlayLead;
import com.zy.wsrz.actor.Prop;
import com.zy.wsrz.data.PreferenceData;
import com.zy.wsrz.scene.PlayStage;

import gles.GLDriver;

/**
 * Does the phone's part for the game under Robolectric: starts MainActivity on the stand-in GL
 * driver, draws frames at a fixed 1/60 s, and hands the game touches, keys and dialog answers.
 */
public class GameHost {
	public final MainActivity activity;
	public final PlayGame game;
	private final AndroidGraphics graphics;
	private final GL11 gl = GLDriver.create();
	private final Field lastFrameTime;

	public GameHost() throws Exception {
		GdxNativesLoader.disableNativesLoading = true; // GdxNatives stands in for them
		// ShadowMediaPlayer needs media info for every data source; each one gets a 100 ms
		// duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		// setupGL is private, and calling it reflectively gives the backend its GL objects without
		// a real GL surface.
		Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
		setupGL.setAccessible(true);
		setupGL.invoke(graphics, gl);
		lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
		lastFrameTime.setAccessible(true);
		// The surface size matches PlayScreen's 800x480 viewport, so stage coordinates and touch
		// pixels line up one to one.
		graphics.onSurfaceChanged(gl, 800, 480);
		game = (PlayGame) activity.getApplicationListener();
	}

	/** Starts the game and waits, at most 20 s of game time, until the splash gives way to PlayScreen. */
	public static GameHost started() throws Exception {
		GameHost host = new GameHost();
		for (int i = 0; i < 1200 && !(host.game.getScreen() instanceof PlayScreen); i++) {
			host.frame();
		}
		host.frame(); // lays out the first screen
		return host;
	}

	/**
	 * The saved game (libGDX preferences "rzb") of a returning player, to add to and commit before
	 * the game starts: today's daily gift taken, the tutorial and the first-charge offer behind.
	 */
	public static SharedPreferences.Editor returning() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("rzb", Context.MODE_PRIVATE).edit()
				.putLong("numday", System.currentTimeMillis() / 86400000L).putBoolean("isfirst", false)
				.putBoolean("firstgift", true);
	}

	/**
	 * A later run: the first launch takes the daily gift and stores the setup after the tutorial
	 * and the first-charge offer; the second starts the run from the title and the hub.
	 */
	public static GameHost startRun(long seed, Runnable setup) throws Exception {
		GameHost.started().tap(400, 53);
		PreferenceData.setFirst(false);
		PreferenceData.setFirstGift(true);
		setup.run();
		GameHost host = GameHost.started();
		// The seed is set after the second launch, so the run's random draws start from it.
		MathUtils.random.setSeed(seed);
		host.tap(400, 160); // the title's start text
		host.tap(580, 70); // the hub's start
		return host;
	}

	/** Runs frames, at most 10 s, until the lead has landed at the start of the run. */
	public void land() throws Exception {
		PlayLead lead = stage().getProcessManager().getLeadManager().getLead();
		for (int i = 0; i < 600 && lead.getState() != PlayLead.MOVE_DOWN; i++) {
			frame();
		}
	}

	/** Puts a pickup or obstacle into the run at x, y, among the prop manager's own. */
	public void put(Prop prop, float x, float y) {
		prop.setPosition(x, y);
		stage().getProcessManager().getPropManager().getArrayProp().add(prop);
		stage().addActor(prop);
	}

	/** Puts a red enemy into the run at x, among the enemy manager's own. */
	public Enemy enemy(float x) {
		Enemy enemy = new EnemyRed(stage());
		enemy.setX(x);
		stage().addActor(enemy);
		stage().getProcessManager().getEnemyManager().getArrayEnemy().add(enemy);
		return enemy;
	}

	public void frame() throws Exception {
		// AndroidGraphics derives each frame's delta from lastFrameTime; setting it to now minus
		// 1/60 s makes every delta about 1/60 s, however long the frame really took.
		lastFrameTime.setLong(graphics, System.nanoTime() - 1000000000L / 60);
		graphics.onDrawFrame(gl);
		Thread.sleep(1);
		// Runs work the game posted to the main thread, such as dialogs and their callbacks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void run(float seconds) throws Exception {
		// Rounds to whole frames: 0.5 s is 30 frames and 7.5 s is 450.
		for (int i = Math.round(seconds * 60); i > 0; i--) {
			frame();
		}
	}

	public PlayStage stage() {
		return ((PlayScreen) game.getScreen()).stage;
	}

	/** A touch down and up at stage coordinates (800x480, y up). */
	public void tap(float x, float y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void touch(int action, float x, float y) throws Exception {
		long now = SystemClock.uptimeMillis();
		// Android's y grows downward on the 480-pixel-high surface, so stage y 360 becomes pixel
		// row 120.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, 480 - y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
		// The backend queues input and hands it to the stage during a frame, so the frame after
		// each event is what delivers it.
		frame();
	}

	public void back() throws Exception {
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/** Fills the open text prompt and confirms it. */
	public void type(String text) throws Exception {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The first EditText found depth-first in the dialog's view tree gets the text; a dialog
		// without one makes this line throw NullPointerException.
		findEdit(dialog.getWindow().getDecorView()).setText(text);
		answer(DialogInterface.BUTTON_POSITIVE);
	}

	private static EditText findEdit(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText edit = findEdit(((ViewGroup) view).getChildAt(i));
				if (edit != null) {
					return edit;
				}
			}
		}
		return null;
	}

	/** Presses a button (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE) of the open dialog. */
	public void answer(int which) throws Exception {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Only the most recent dialog is answered.
		dialog.getButton(which).performClick();
		frame();
	}

	/** What the screen holds: the Screen, each visible actor and label, then the player's store. */
	public String describe() {
		StringBuilder out = new StringBuilder("screen " + game.getScreen().getClass().getSimpleName() + "\n");
		if (game.getScreen() instanceof PlayScreen) {
			describe(stage().getRoot(), "", out);
		}
		// PreferenceData's static gold, distance and xin fields are read directly, not through
		// getters.
		out.append("gold ").append(PreferenceData.gold).append(", best ").append(PreferenceData.distance)
				.append(", xin ").append(PreferenceData.xin).append('\n');
		return out.toString();
	}

	private static void describe(Group group, String indent, StringBuilder out) {
		for (Actor actor : group.getChildren()) {
			// Skipping a hidden actor also skips its whole subtree.
			if (!actor.isVisible()) {
				continue;
			}
			String name = actor.getClass().getName();
			// Each line holds the class name after the last dot (an inner class keeps its
			// Outer$Inner form), the position and size rounded to whole units, and a Label's text
			// in quotes. Children are indented two spaces per level.
			out.append(indent).append(name.substring(name.lastIndexOf('.') + 1))
					.append(String.format(" at %.0f,%.0f size %.0fx%.0f", actor.getX(), actor.getY(),
							actor.getWidth(), actor.getHeight()));
			if (actor instanceof Label) {
				out.append(" \"").append(((Label) actor).getText()).append('"');
			}
			out.append('\n');
			if (actor instanceof Group) {
				describe((Group) actor, indent + "  ", out);
			}
		}
	}
}
