/*
 * Binds the views of the activity_main layout to typed, final fields, so callers reach each
 * control without repeated lookups. An instance comes from inflate, which builds the tree from
 * R.layout.activity_main and can attach it to a parent, or from bind when the tree already exists.
 * Both paths end in bind. bind looks up each required id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names that id. Only when every lookup
 * succeeds does it cast the root to LinearLayout and hand the root and all found views to the
 * private constructor, so a returned binding never holds a null view field.
 */
package com.robot.firefighter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.firefighter.R;
import com.robot.firefighter.ui.JoystickView;

/**
 * Implements ViewBinding so code written against that interface can read the root through getRoot.
 */
public final class ActivityMainBinding implements ViewBinding {
	/**
	 * Top of the bound tree; kept private and reachable only through getRoot, which narrows the
	 * type to LinearLayout.
	 */
	private final LinearLayout rootView;
	/**
	 * Every public view field below is final and set once by the constructor. Because bind checks
	 * each lookup before construction, none of them is null in a returned binding, so callers need
	 * no null checks.
	 */
	public final ImageButton btnBack;
	public final ImageButton btnConnectBt;
	public final ImageButton btnDiagBL;
	public final ImageButton btnDiagBR;
	public final ImageButton btnDiagFL;
	public final ImageButton btnDiagFR;
	public final Button btnEmergencyStop;
	public final ImageButton btnFwd;
	public final ImageButton btnLeft;
	public final ImageButton btnOpenSettings;
	public final Button btnPresetDown;
	public final Button btnPresetLevel;
	public final Button btnPresetMax;
	public final Button btnPresetUp;
	public final ImageButton btnReloadCamera;
	public final ImageButton btnRight;
	public final ImageButton btnRotLeft;
	public final ImageButton btnRotRight;
	public final Button btnServo360Left;
	public final Button btnServo360Right;
	public final Button btnServo360Stop;
	public final ImageButton btnServoDown;
	public final ImageButton btnServoUp;
	public final ImageButton btnToggleGrid;
	public final Button btnTogglePump;
	/**
	 * Container layouts are looked up and required just like controls; removing one from the
	 * layout makes bind throw even if no code reads that field.
	 */
	public final LinearLayout dpadGrid;
	public final LinearLayout driveConsole;
	public final ImageView ivCrosshair;
	/**
	 * Declared with the app's own JoystickView type, so the view under this id must be of that
	 * class for bind to succeed.
	 */
	public final JoystickView joystickMain;
	public final LinearLayout layoutAiCard;
	public final LinearLayout layoutSensorCenter;
	public final LinearLayout layoutSensorLeft;
	public final LinearLayout layoutSensorRight;
	public final SeekBar sbServo180;
	public final NestedScrollView scrollSections;
	public final LinearLayout sectionCamera;
	public final LinearLayout sectionCannon;
	public final LinearLayout sectionRadar;
	public final LinearLayout sectionSensorCenterHolder;
	public final SwitchCompat switchAutoPilot;
	public final TextView tvAiStatusLabel;
	public final TextView tvBtStatus;
	public final TextView tvCameraPlaceholder;
	public final TextView tvLiveBadge;
	public final TextView tvMotionState;
	public final TextView tvRadarGlobalStatus;
	public final TextView tvSensorCenterStatus;
	public final TextView tvSensorLeftStatus;
	public final TextView tvSensorRightStatus;
	public final TextView tvServo180Label;
	public final View viewBtDot;
	public final WebView wvCamera;
	/**
	 * Private, so bind is the only way to get an instance, and bind passes only views it has
	 * already checked for null. Parameter order must match the argument list in bind one for one.
	 * Many parameters share a type, so swapping two of the same type would still compile but would
	 * bind the wrong views.
	 */
	private ActivityMainBinding(LinearLayout rootView, ImageButton btnBack, ImageButton btnConnectBt,
			ImageButton btnDiagBL, ImageButton btnDiagBR, ImageButton btnDiagFL, ImageButton btnDiagFR,
			Button btnEmergencyStop, ImageButton btnFwd, ImageButton btnLeft, ImageButton btnOpenSettings,
			Button btnPresetDown, Button btnPresetLevel, Button btnPresetMax, Button btnPresetUp,
			ImageButton btnReloadCamera, ImageButton btnRight, ImageButton btnRotLeft, ImageButton btnRotRight,
			Button btnServo360Left, Button btnServo360Right, Button btnServo360Stop, ImageButton btnServoDown,
			ImageButton btnServoUp, ImageButton btnToggleGrid, Button btnTogglePump, LinearLayout dpadGrid,
			LinearLayout driveConsole, ImageView ivCrosshair, JoystickView joystickMain, LinearLayout layoutAiCard,
			LinearLayout layoutSensorCenter, LinearLayout layoutSensorLeft, LinearLayout layoutSensorRight,
			SeekBar sbServo180, NestedScrollView scrollSections, LinearLayout sectionCamera,
			LinearLayout sectionCannon, LinearLayout sectionRadar, LinearLayout sectionSensorCenterHolder,
			SwitchCompat switchAutoPilot, TextView tvAiStatusLabel, TextView tvBtStatus, TextView tvCameraPlaceholder,
			TextView tvLiveBadge, TextView tvMotionState, TextView tvRadarGlobalStatus, TextView tvSensorCenterStatus,
			TextView tvSensorLeftStatus, TextView tvSensorRightStatus, TextView tvServo180Label, View viewBtDot,
			WebView wvCamera) {
		// Plain stores with no checks; null safety here rests entirely on bind having checked each
		// view first.
		this.rootView = rootView;
		this.btnBack = btnBack;
		this.btnConnectBt = btnConnectBt;
		this.btnDiagBL = btnDiagBL;
		this.btnDiagBR = btnDiagBR;
		this.btnDiagFL = btnDiagFL;
		this.btnDiagFR = btnDiagFR;
		this.btnEmergencyStop = btnEmergencyStop;
		this.btnFwd = btnFwd;
		this.btnLeft = btnLeft;
		this.btnOpenSettings = btnOpenSettings;
		this.btnPresetDown = btnPresetDown;
		this.btnPresetLevel = btnPresetLevel;
		this.btnPresetMax = btnPresetMax;
		this.btnPresetUp = btnPresetUp;
		this.btnReloadCamera = btnReloadCamera;
		this.btnRight = btnRight;
		this.btnRotLeft = btnRotLeft;
		this.btnRotRight = btnRotRight;
		this.btnServo360Left = btnServo360Left;
		this.btnServo360Right = btnServo360Right;
		this.btnServo360Stop = btnServo360Stop;
		this.btnServoDown = btnServoDown;
		this.btnServoUp = btnServoUp;
		this.btnToggleGrid = btnToggleGrid;
		this.btnTogglePump = btnTogglePump;
		this.dpadGrid = dpadGrid;
		this.driveConsole = driveConsole;
		this.ivCrosshair = ivCrosshair;
		this.joystickMain = joystickMain;
		this.layoutAiCard = layoutAiCard;
		this.layoutSensorCenter = layoutSensorCenter;
		this.layoutSensorLeft = layoutSensorLeft;
		this.layoutSensorRight = layoutSensorRight;
		this.sbServo180 = sbServo180;
		this.scrollSections = scrollSections;
		this.sectionCamera = sectionCamera;
		this.sectionCannon = sectionCannon;
		this.sectionRadar = sectionRadar;
		this.sectionSensorCenterHolder = sectionSensorCenterHolder;
		this.switchAutoPilot = switchAutoPilot;
		this.tvAiStatusLabel = tvAiStatusLabel;
		this.tvBtStatus = tvBtStatus;
		this.tvCameraPlaceholder = tvCameraPlaceholder;
		this.tvLiveBadge = tvLiveBadge;
		this.tvMotionState = tvMotionState;
		this.tvRadarGlobalStatus = tvRadarGlobalStatus;
		this.tvSensorCenterStatus = tvSensorCenterStatus;
		this.tvSensorLeftStatus = tvSensorLeftStatus;
		this.tvSensorRightStatus = tvSensorRightStatus;
		this.tvServo180Label = tvServo180Label;
		this.viewBtDot = viewBtDot;
		this.wvCamera = wvCamera;
	}
	/**
	 * ViewBinding declares getRoot as returning View; this override narrows it to LinearLayout,
	 * which agrees with the cast in bind.
	 */
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
	/**
	 * Overload for a tree that has no parent yet; it delegates with a null parent and no
	 * attaching.
	 */
	public static ActivityMainBinding inflate(LayoutInflater inflater) {
		// The false flag matters: with a null parent, true would reach parent.addView on null and
		// throw a NullPointerException.
		return inflate(inflater, null, false);
	}
	/**
	 * Inflates R.layout.activity_main and binds the result. A non-null parent is handed to the
	 * inflater so the root's layout parameters are built for that parent's type, even though
	 * attaching is done here rather than by the inflater. If attachToParent is true, parent must
	 * not be null.
	 */
	public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The inflater is always told not to attach. With attach set to true it would return the
		// parent instead of the inflated root, and bind needs the root LinearLayout itself.
		View root = inflater.inflate(R.layout.activity_main, parent, false);
		if (attachToParent) {
			// The view is added before bind runs, so if bind throws, the new tree is already a
			// child of parent.
			parent.addView(root);
		}
		// Both inflate overloads lead here, so freshly inflated trees pass through the same
		// missing-view check.
		return bind(root);
	}
	/**
	 * Can also be called directly on a tree inflated elsewhere, as long as its root is a
	 * LinearLayout that contains every id looked up below.
	 */
	public static ActivityMainBinding bind(View rootView) {
		// Each lookup records its id so a missing view can be reported by name below.
		int id;
		// Labelled block used as a forward jump. Any failed lookup breaks out to the error path
		// after the block and skips construction. The success path returns from inside the block,
		// so control never falls through to the throw.
		missingId: {
			id = R.id.btnBack;
			// findChildViewById searches rootView's descendants and returns null when no view
			// carries the id. Its generic result is cast to the declared local type, so a view
			// with this id but an incompatible class throws ClassCastException here instead of
			// being reported as missing.
			ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
			if (btnBack == null) {
				// On the first null the lookups stop, and id still holds this view's id for the
				// error path. Later views are not checked, so a single call reports only one
				// missing id.
				break missingId;
			}
			id = R.id.btnConnectBt;
			ImageButton btnConnectBt = ViewBindings.findChildViewById(rootView, id);
			if (btnConnectBt == null) {
				break missingId;
			}
			id = R.id.btnDiagBL;
			ImageButton btnDiagBL = ViewBindings.findChildViewById(rootView, id);
			if (btnDiagBL == null) {
				break missingId;
			}
			id = R.id.btnDiagBR;
			ImageButton btnDiagBR = ViewBindings.findChildViewById(rootView, id);
			if (btnDiagBR == null) {
				break missingId;
			}
			id = R.id.btnDiagFL;
			ImageButton btnDiagFL = ViewBindings.findChildViewById(rootView, id);
			if (btnDiagFL == null) {
				break missingId;
			}
			id = R.id.btnDiagFR;
			ImageButton btnDiagFR = ViewBindings.findChildViewById(rootView, id);
			if (btnDiagFR == null) {
				break missingId;
			}
			id = R.id.btnEmergencyStop;
			Button btnEmergencyStop = ViewBindings.findChildViewById(rootView, id);
			if (btnEmergencyStop == null) {
				break missingId;
			}
			id = R.id.btnFwd;
			ImageButton btnFwd = ViewBindings.findChildViewById(rootView, id);
			// Example: if btnFwd and wvCamera are both absent, the lookups from btnBack through
			// btnEmergencyStop succeed, this check breaks with id equal to R.id.btnFwd, and the
			// exception names btnFwd. The wvCamera lookup is never reached.
			if (btnFwd == null) {
				break missingId;
			}
			id = R.id.btnLeft;
			ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
			if (btnLeft == null) {
				break missingId;
			}
			id = R.id.btnOpenSettings;
			ImageButton btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
			if (btnOpenSettings == null) {
				break missingId;
			}
			id = R.id.btnPresetDown;
			Button btnPresetDown = ViewBindings.findChildViewById(rootView, id);
			if (btnPresetDown == null) {
				break missingId;
			}
			id = R.id.btnPresetLevel;
			Button btnPresetLevel = ViewBindings.findChildViewById(rootView, id);
			if (btnPresetLevel == null) {
				break missingId;
			}
			id = R.id.btnPresetMax;
			Button btnPresetMax = ViewBindings.findChildViewById(rootView, id);
			if (btnPresetMax == null) {
				break missingId;
			}
			id = R.id.btnPresetUp;
			Button btnPresetUp = ViewBindings.findChildViewById(rootView, id);
			if (btnPresetUp == null) {
				break missingId;
			}
			id = R.id.btnReloadCamera;
			ImageButton btnReloadCamera = ViewBindings.findChildViewById(rootView, id);
			if (btnReloadCamera == null) {
				break missingId;
			}
			id = R.id.btnRight;
			ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
			if (btnRight == null) {
				break missingId;
			}
			id = R.id.btnRotLeft;
			ImageButton btnRotLeft = ViewBindings.findChildViewById(rootView, id);
			if (btnRotLeft == null) {
				break missingId;
			}
			id = R.id.btnRotRight;
			ImageButton btnRotRight = ViewBindings.findChildViewById(rootView, id);
			if (btnRotRight == null) {
				break missingId;
			}
			id = R.id.btnServo360Left;
			Button btnServo360Left = ViewBindings.findChildViewById(rootView, id);
			if (btnServo360Left == null) {
				break missingId;
			}
			id = R.id.btnServo360Right;
			Button btnServo360Right = ViewBindings.findChildViewById(rootView, id);
			if (btnServo360Right == null) {
				break missingId;
			}
			id = R.id.btnServo360Stop;
			Button btnServo360Stop = ViewBindings.findChildViewById(rootView, id);
			if (btnServo360Stop == null) {
				break missingId;
			}
			id = R.id.btnServoDown;
			ImageButton btnServoDown = ViewBindings.findChildViewById(rootView, id);
			if (btnServoDown == null) {
				break missingId;
			}
			id = R.id.btnServoUp;
			ImageButton btnServoUp = ViewBindings.findChildViewById(rootView, id);
			if (btnServoUp == null) {
				break missingId;
			}
			id = R.id.btnToggleGrid;
			ImageButton btnToggleGrid = ViewBindings.findChildViewById(rootView, id);
			if (btnToggleGrid == null) {
				break missingId;
			}
			id = R.id.btnTogglePump;
			Button btnTogglePump = ViewBindings.findChildViewById(rootView, id);
			if (btnTogglePump == null) {
				break missingId;
			}
			id = R.id.dpadGrid;
			LinearLayout dpadGrid = ViewBindings.findChildViewById(rootView, id);
			if (dpadGrid == null) {
				break missingId;
			}
			id = R.id.driveConsole;
			LinearLayout driveConsole = ViewBindings.findChildViewById(rootView, id);
			if (driveConsole == null) {
				break missingId;
			}
			id = R.id.ivCrosshair;
			ImageView ivCrosshair = ViewBindings.findChildViewById(rootView, id);
			if (ivCrosshair == null) {
				break missingId;
			}
			id = R.id.joystickMain;
			// The view found under this id must be a JoystickView, or the assignment throws
			// ClassCastException.
			JoystickView joystickMain = ViewBindings.findChildViewById(rootView, id);
			if (joystickMain == null) {
				break missingId;
			}
			id = R.id.layoutAiCard;
			LinearLayout layoutAiCard = ViewBindings.findChildViewById(rootView, id);
			if (layoutAiCard == null) {
				break missingId;
			}
			id = R.id.layoutSensorCenter;
			LinearLayout layoutSensorCenter = ViewBindings.findChildViewById(rootView, id);
			if (layoutSensorCenter == null) {
				break missingId;
			}
			id = R.id.layoutSensorLeft;
			LinearLayout layoutSensorLeft = ViewBindings.findChildViewById(rootView, id);
			if (layoutSensorLeft == null) {
				break missingId;
			}
			id = R.id.layoutSensorRight;
			LinearLayout layoutSensorRight = ViewBindings.findChildViewById(rootView, id);
			if (layoutSensorRight == null) {
				break missingId;
			}
			id = R.id.sbServo180;
			SeekBar sbServo180 = ViewBindings.findChildViewById(rootView, id);
			if (sbServo180 == null) {
				break missingId;
			}
			id = R.id.scrollSections;
			NestedScrollView scrollSections = ViewBindings.findChildViewById(rootView, id);
			if (scrollSections == null) {
				break missingId;
			}
			id = R.id.sectionCamera;
			LinearLayout sectionCamera = ViewBindings.findChildViewById(rootView, id);
			if (sectionCamera == null) {
				break missingId;
			}
			id = R.id.sectionCannon;
			LinearLayout sectionCannon = ViewBindings.findChildViewById(rootView, id);
			if (sectionCannon == null) {
				break missingId;
			}
			id = R.id.sectionRadar;
			LinearLayout sectionRadar = ViewBindings.findChildViewById(rootView, id);
			if (sectionRadar == null) {
				break missingId;
			}
			id = R.id.sectionSensorCenterHolder;
			LinearLayout sectionSensorCenterHolder = ViewBindings.findChildViewById(rootView, id);
			if (sectionSensorCenterHolder == null) {
				break missingId;
			}
			id = R.id.switchAutoPilot;
			// Typed as SwitchCompat, so the layout must use that class or a subclass for this id.
			// A platform Switch would fail the cast.
			SwitchCompat switchAutoPilot = ViewBindings.findChildViewById(rootView, id);
			if (switchAutoPilot == null) {
				break missingId;
			}
			id = R.id.tvAiStatusLabel;
			TextView tvAiStatusLabel = ViewBindings.findChildViewById(rootView, id);
			if (tvAiStatusLabel == null) {
				break missingId;
			}
			id = R.id.tvBtStatus;
			TextView tvBtStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvBtStatus == null) {
				break missingId;
			}
			id = R.id.tvCameraPlaceholder;
			TextView tvCameraPlaceholder = ViewBindings.findChildViewById(rootView, id);
			if (tvCameraPlaceholder == null) {
				break missingId;
			}
			id = R.id.tvLiveBadge;
			TextView tvLiveBadge = ViewBindings.findChildViewById(rootView, id);
			if (tvLiveBadge == null) {
				break missingId;
			}
			id = R.id.tvMotionState;
			TextView tvMotionState = ViewBindings.findChildViewById(rootView, id);
			if (tvMotionState == null) {
				break missingId;
			}
			id = R.id.tvRadarGlobalStatus;
			TextView tvRadarGlobalStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvRadarGlobalStatus == null) {
				break missingId;
			}
			id = R.id.tvSensorCenterStatus;
			TextView tvSensorCenterStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvSensorCenterStatus == null) {
				break missingId;
			}
			id = R.id.tvSensorLeftStatus;
			TextView tvSensorLeftStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvSensorLeftStatus == null) {
				break missingId;
			}
			id = R.id.tvSensorRightStatus;
			TextView tvSensorRightStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvSensorRightStatus == null) {
				break missingId;
			}
			id = R.id.tvServo180Label;
			TextView tvServo180Label = ViewBindings.findChildViewById(rootView, id);
			if (tvServo180Label == null) {
				break missingId;
			}
			id = R.id.viewBtDot;
			// Typed only as View, so any view class under this id is accepted.
			View viewBtDot = ViewBindings.findChildViewById(rootView, id);
			if (viewBtDot == null) {
				break missingId;
			}
			id = R.id.wvCamera;
			// Last lookup; getting past its check means every required view was found.
			WebView wvCamera = ViewBindings.findChildViewById(rootView, id);
			if (wvCamera == null) {
				break missingId;
			}
			// The root is cast only after all lookups succeed. A root that is not a LinearLayout
			// therefore throws ClassCastException here rather than the missing-view error.
			// Arguments follow the constructor's parameter order exactly.
			return new ActivityMainBinding((LinearLayout) rootView, btnBack, btnConnectBt, btnDiagBL, btnDiagBR,
					btnDiagFL, btnDiagFR, btnEmergencyStop, btnFwd, btnLeft, btnOpenSettings, btnPresetDown,
					btnPresetLevel, btnPresetMax, btnPresetUp, btnReloadCamera, btnRight, btnRotLeft, btnRotRight,
					btnServo360Left, btnServo360Right, btnServo360Stop, btnServoDown, btnServoUp, btnToggleGrid,
					btnTogglePump, dpadGrid, driveConsole, ivCrosshair, joystickMain, layoutAiCard, layoutSensorCenter,
					layoutSensorLeft, layoutSensorRight, sbServo180, scrollSections, sectionCamera, sectionCannon,
					sectionRadar, sectionSensorCenterHolder, switchAutoPilot, tvAiStatusLabel, tvBtStatus,
					tvCameraPlaceholder, tvLiveBadge, tvMotionState, tvRadarGlobalStatus, tvSensorCenterStatus,
					tvSensorLeftStatus, tvSensorRightStatus, tvServo180Label, viewBtDot, wvCamera);
		}
		// id holds the value set by the last lookup before the break, which is the first absent
		// view. getResourceName turns it into the full resource name in package:type/entry form,
		// so the message identifies the layout id rather than showing a raw integer.
		String missingId = rootView.getResources().getResourceName(id);
		// An unchecked exception, so neither inflate nor bind declares anything. A layout that
		// lacks a required id fails at bind time, with that id's name in the message.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
