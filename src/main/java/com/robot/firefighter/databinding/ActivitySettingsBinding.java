/*
 * Gathers the views of the activity_settings layout into one object, with a typed final field for
 * each widget, so callers can reach its buttons, check boxes, text fields, radio buttons, radio
 * groups and spinners without their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child by id in a fixed order and calls the
 * private constructor only when every lookup has found a view. The first id not found stops
 * binding with a NullPointerException naming that id, so a partly filled binding is never
 * returned.
 */
package com.robot.firefighter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robot.firefighter.R;

/**
 * Instances cannot change after construction: every field is final and is set exactly once by the
 * private constructor. All referenced views belong to the single tree whose root is rootView.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The same view object that bind received, held here after its cast to ScrollView and returned
   * by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * btnBackToMain, btnSaveAiServerUrl and btnSaveCameraUrl are ImageButtons, while the other
   * button fields are plain Buttons. Code that treats them as one type must allow for the
   * difference.
   */
  @NonNull
  public final ImageButton btnBackToMain;

  @NonNull
  public final Button btnReadEEPROM;

  @NonNull
  public final Button btnResetEEPROM;

  @NonNull
  public final ImageButton btnSaveAiServerUrl;

  @NonNull
  public final ImageButton btnSaveCameraUrl;

  @NonNull
  public final Button btnSaveEEPROM;

  /**
   * The twelve motor test buttons are numbered M1 to M4, each with Fwd, Off and Rev. The invert
   * check boxes and pin spinners are numbered M0 to M3, so the same digit does not name the same
   * motor index across these groups.
   */
  @NonNull
  public final Button btnTestM1Fwd;

  @NonNull
  public final Button btnTestM1Off;

  @NonNull
  public final Button btnTestM1Rev;

  @NonNull
  public final Button btnTestM2Fwd;

  @NonNull
  public final Button btnTestM2Off;

  @NonNull
  public final Button btnTestM2Rev;

  @NonNull
  public final Button btnTestM3Fwd;

  @NonNull
  public final Button btnTestM3Off;

  @NonNull
  public final Button btnTestM3Rev;

  @NonNull
  public final Button btnTestM4Fwd;

  @NonNull
  public final Button btnTestM4Off;

  @NonNull
  public final Button btnTestM4Rev;

  @NonNull
  public final Button btnTestPumpPin;

  /**
   * Four invert check boxes, one each for M0 to M3, matching the numbering of the spinner pairs
   * below.
   */
  @NonNull
  public final CheckBox cbM0Invert;

  @NonNull
  public final CheckBox cbM1Invert;

  @NonNull
  public final CheckBox cbM2Invert;

  @NonNull
  public final CheckBox cbM3Invert;

  /**
   * Four independent check boxes. Their checked states are separate, and no field ties them
   * together.
   */
  @NonNull
  public final CheckBox cbSecAi;

  @NonNull
  public final CheckBox cbSecCamera;

  @NonNull
  public final CheckBox cbSecCannon;

  @NonNull
  public final CheckBox cbSecRadar;

  /**
   * The six text fields hold raw editable text. The binding does no parsing or validation, so
   * numeric or URL checks must happen wherever these are read.
   */
  @NonNull
  public final EditText etAiServerUrl;

  @NonNull
  public final EditText etCameraUrl;

  @NonNull
  public final EditText etS180Down;

  @NonNull
  public final EditText etS180Up;

  @NonNull
  public final EditText etS360CcwTime;

  @NonNull
  public final EditText etS360CwTime;

  /**
   * Twelve radio buttons in six High/Low, Dark/Light or palette sets. The binding keeps no link
   * from a button to the RadioGroup fields below, so group membership exists only in the view
   * tree.
   */
  @NonNull
  public final RadioButton rbFlameHigh;

  @NonNull
  public final RadioButton rbFlameLow;

  @NonNull
  public final RadioButton rbModeDark;

  @NonNull
  public final RadioButton rbModeLight;

  @NonNull
  public final RadioButton rbOmniHigh;

  @NonNull
  public final RadioButton rbOmniLow;

  @NonNull
  public final RadioButton rbPalAmber;

  @NonNull
  public final RadioButton rbPalCyan;

  @NonNull
  public final RadioButton rbPalFire;

  @NonNull
  public final RadioButton rbPalGreen;

  @NonNull
  public final RadioButton rbPumpHigh;

  @NonNull
  public final RadioButton rbPumpLow;

  /**
   * Five radio groups. Reading a group's checked id and comparing it with the radio buttons' ids
   * is how a selection can be recovered from these fields.
   */
  @NonNull
  public final RadioGroup rgFlame;

  @NonNull
  public final RadioGroup rgOmni;

  @NonNull
  public final RadioGroup rgPump;

  @NonNull
  public final RadioGroup rgThemeMode;

  @NonNull
  public final RadioGroup rgThemePalette;

  /**
   * Eight spinners, an A and a B spinner for each of M0 to M3.
   */
  @NonNull
  public final Spinner spnM0PinA;

  @NonNull
  public final Spinner spnM0PinB;

  @NonNull
  public final Spinner spnM1PinA;

  @NonNull
  public final Spinner spnM1PinB;

  @NonNull
  public final Spinner spnM2PinA;

  @NonNull
  public final Spinner spnM2PinB;

  @NonNull
  public final Spinner spnM3PinA;

  @NonNull
  public final Spinner spnM3PinB;

  /**
   * Only bind calls this constructor. Many neighbouring parameters share a type, such as the long
   * run of Button parameters, so an argument swapped at the call site still compiles and wires the
   * wrong widget to a field. The argument order in bind must match this parameter list exactly.
   */
  private ActivitySettingsBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton btnBackToMain, @NonNull Button btnReadEEPROM,
      @NonNull Button btnResetEEPROM, @NonNull ImageButton btnSaveAiServerUrl,
      @NonNull ImageButton btnSaveCameraUrl, @NonNull Button btnSaveEEPROM,
      @NonNull Button btnTestM1Fwd, @NonNull Button btnTestM1Off, @NonNull Button btnTestM1Rev,
      @NonNull Button btnTestM2Fwd, @NonNull Button btnTestM2Off, @NonNull Button btnTestM2Rev,
      @NonNull Button btnTestM3Fwd, @NonNull Button btnTestM3Off, @NonNull Button btnTestM3Rev,
      @NonNull Button btnTestM4Fwd, @NonNull Button btnTestM4Off, @NonNull Button btnTestM4Rev,
      @NonNull Button btnTestPumpPin, @NonNull CheckBox cbM0Invert, @NonNull CheckBox cbM1Invert,
      @NonNull CheckBox cbM2Invert, @NonNull CheckBox cbM3Invert, @NonNull CheckBox cbSecAi,
      @NonNull CheckBox cbSecCamera, @NonNull CheckBox cbSecCannon, @NonNull CheckBox cbSecRadar,
      @NonNull EditText etAiServerUrl, @NonNull EditText etCameraUrl, @NonNull EditText etS180Down,
      @NonNull EditText etS180Up, @NonNull EditText etS360CcwTime, @NonNull EditText etS360CwTime,
      @NonNull RadioButton rbFlameHigh, @NonNull RadioButton rbFlameLow,
      @NonNull RadioButton rbModeDark, @NonNull RadioButton rbModeLight,
      @NonNull RadioButton rbOmniHigh, @NonNull RadioButton rbOmniLow,
      @NonNull RadioButton rbPalAmber, @NonNull RadioButton rbPalCyan,
      @NonNull RadioButton rbPalFire, @NonNull RadioButton rbPalGreen,
      @NonNull RadioButton rbPumpHigh, @NonNull RadioButton rbPumpLow, @NonNull RadioGroup rgFlame,
      @NonNull RadioGroup rgOmni, @NonNull RadioGroup rgPump, @NonNull RadioGroup rgThemeMode,
      @NonNull RadioGroup rgThemePalette, @NonNull Spinner spnM0PinA, @NonNull Spinner spnM0PinB,
      @NonNull Spinner spnM1PinA, @NonNull Spinner spnM1PinB, @NonNull Spinner spnM2PinA,
      @NonNull Spinner spnM2PinB, @NonNull Spinner spnM3PinA, @NonNull Spinner spnM3PinB) {
    // Plain assignments with no checks. Non-null values are guaranteed by bind, which returns
    // early through an exception before reaching the constructor if any lookup failed.
    this.rootView = rootView;
    this.btnBackToMain = btnBackToMain;
    this.btnReadEEPROM = btnReadEEPROM;
    this.btnResetEEPROM = btnResetEEPROM;
    this.btnSaveAiServerUrl = btnSaveAiServerUrl;
    this.btnSaveCameraUrl = btnSaveCameraUrl;
    this.btnSaveEEPROM = btnSaveEEPROM;
    this.btnTestM1Fwd = btnTestM1Fwd;
    this.btnTestM1Off = btnTestM1Off;
    this.btnTestM1Rev = btnTestM1Rev;
    this.btnTestM2Fwd = btnTestM2Fwd;
    this.btnTestM2Off = btnTestM2Off;
    this.btnTestM2Rev = btnTestM2Rev;
    this.btnTestM3Fwd = btnTestM3Fwd;
    this.btnTestM3Off = btnTestM3Off;
    this.btnTestM3Rev = btnTestM3Rev;
    this.btnTestM4Fwd = btnTestM4Fwd;
    this.btnTestM4Off = btnTestM4Off;
    this.btnTestM4Rev = btnTestM4Rev;
    this.btnTestPumpPin = btnTestPumpPin;
    this.cbM0Invert = cbM0Invert;
    this.cbM1Invert = cbM1Invert;
    this.cbM2Invert = cbM2Invert;
    this.cbM3Invert = cbM3Invert;
    this.cbSecAi = cbSecAi;
    this.cbSecCamera = cbSecCamera;
    this.cbSecCannon = cbSecCannon;
    this.cbSecRadar = cbSecRadar;
    this.etAiServerUrl = etAiServerUrl;
    this.etCameraUrl = etCameraUrl;
    this.etS180Down = etS180Down;
    this.etS180Up = etS180Up;
    this.etS360CcwTime = etS360CcwTime;
    this.etS360CwTime = etS360CwTime;
    this.rbFlameHigh = rbFlameHigh;
    this.rbFlameLow = rbFlameLow;
    this.rbModeDark = rbModeDark;
    this.rbModeLight = rbModeLight;
    this.rbOmniHigh = rbOmniHigh;
    this.rbOmniLow = rbOmniLow;
    this.rbPalAmber = rbPalAmber;
    this.rbPalCyan = rbPalCyan;
    this.rbPalFire = rbPalFire;
    this.rbPalGreen = rbPalGreen;
    this.rbPumpHigh = rbPumpHigh;
    this.rbPumpLow = rbPumpLow;
    this.rgFlame = rgFlame;
    this.rgOmni = rgOmni;
    this.rgPump = rgPump;
    this.rgThemeMode = rgThemeMode;
    this.rgThemePalette = rgThemePalette;
    this.spnM0PinA = spnM0PinA;
    this.spnM0PinB = spnM0PinB;
    this.spnM1PinA = spnM1PinA;
    this.spnM1PinB = spnM1PinB;
    this.spnM2PinA = spnM2PinA;
    this.spnM2PinB = spnM2PinB;
    this.spnM3PinA = spnM3PinA;
    this.spnM3PinB = spnM3PinB;
  }

  /**
   * Returns the root as a ScrollView rather than a plain View, narrowing the return type of the
   * ViewBinding interface method. Callers get the scrolling container without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The layout is inflated with no parent
   * layout parameters and is left unattached, and the caller decides where to place getRoot().
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when the caller asked to attach. The parent
    // only supplies layout parameters for the root here, and attaching is done by the explicit
    // addView step below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // addView appends the root as the parent's last child, carrying the layout parameters produced
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Each id is searched among the descendants of rootView. Because the lookup is generic, a view
   * of the wrong class under one of these ids fails with a ClassCastException at the assignment
   * rather than with the missing-view exception. The root itself must be a ScrollView for the
   * final cast to succeed.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block at the first missing view; id then names that view.
    int id;
    // The labeled block lets every failed lookup jump to the same exception path after it. The
    // success path returns from inside the block, so the code after the block runs only when a
    // view is missing.
    missingId: {
      // Lookups follow field order, so only the first missing view is reported. For example, if
      // both btnBackToMain and spnM3PinB are absent, the break happens here with id still set to
      // btnBackToMain, and spnM3PinB is never looked up.
      id = R.id.btnBackToMain;
      ImageButton btnBackToMain = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToMain == null) {
        break missingId;
      }

      id = R.id.btnReadEEPROM;
      Button btnReadEEPROM = ViewBindings.findChildViewById(rootView, id);
      if (btnReadEEPROM == null) {
        break missingId;
      }

      id = R.id.btnResetEEPROM;
      Button btnResetEEPROM = ViewBindings.findChildViewById(rootView, id);
      if (btnResetEEPROM == null) {
        break missingId;
      }

      id = R.id.btnSaveAiServerUrl;
      ImageButton btnSaveAiServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAiServerUrl == null) {
        break missingId;
      }

      id = R.id.btnSaveCameraUrl;
      ImageButton btnSaveCameraUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCameraUrl == null) {
        break missingId;
      }

      id = R.id.btnSaveEEPROM;
      Button btnSaveEEPROM = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEEPROM == null) {
        break missingId;
      }

      // The motor test buttons are checked in M1 to M4 order, with Fwd, Off and Rev for each. A
      // layout missing only btnTestM2Rev passes the first five of these checks and breaks on the
      // sixth.
      id = R.id.btnTestM1Fwd;
      Button btnTestM1Fwd = ViewBindings.findChildViewById(rootView, id);
      if (btnTestM1Fwd == null) {
        break missingId;
      }

      id = R.id.btnTestM1Off;
      Button btnTestM1Off = ViewBindings.findChildViewById(rootView, id);
      if (btnTestM1Off == null) {
        break missingId;
      }

      id = R.id.btnTestM1Rev;
      Button btnTestM1Rev = ViewBindings.findChildViewById(rootView, id);
      if (btnTestM1Rev == null) {
        break missingId;
      }

      id = R.id.btnTestM2Fwd;
      Button btnTestM2Fwd = ViewBindings.findChildViewById(rootView, id);
      if (btnTestM2Fwd == null) {
        break missingId;
      }

      id = R.id.btnTestM2Off;
      Button btnTestM2Off = ViewBindings.findChildViewById(rootView, id);
      if (btnTestM2Off == null) {
        break missingId;
      }

      id = R.id.btnTestM2Rev;
      Button btnTestM2Rev = ViewBindings.findChildViewById(rootView, id);
      if (btnTestM2Rev == null) {
        break missingId;
      }

      id = R.id.btnTestM3Fwd;
      Button btnTestM3Fwd = ViewBindings.findChildViewById(rootView, id);
      if (btnTestM3Fwd == null) {
        break missingId;
      }

      id = R.id.btnTestM3Off;
      Button btnTestM3Off = ViewBindings.findChildViewById(rootView, id);
      if (btnTestM3Off == null) {
        break missingId;
      }

      id = R.id.btnTestM3Rev;
      Button btnTestM3Rev = ViewBindings.findChildViewById(rootView, id);
      if (btnTestM3Rev == null) {
        break missingId;
      }

      id = R.id.btnTestM4Fwd;
      Button btnTestM4Fwd = ViewBindings.findChildViewById(rootView, id);
      if (btnTestM4Fwd == null) {
        break missingId;
      }

      id = R.id.btnTestM4Off;
      Button btnTestM4Off = ViewBindings.findChildViewById(rootView, id);
      if (btnTestM4Off == null) {
        break missingId;
      }

      id = R.id.btnTestM4Rev;
      Button btnTestM4Rev = ViewBindings.findChildViewById(rootView, id);
      if (btnTestM4Rev == null) {
        break missingId;
      }

      // btnTestPumpPin is the last button looked up. After it come the check boxes, in the same
      // order as the fields.
      id = R.id.btnTestPumpPin;
      Button btnTestPumpPin = ViewBindings.findChildViewById(rootView, id);
      if (btnTestPumpPin == null) {
        break missingId;
      }

      // The check boxes start here: the four invert boxes, then the four cbSec boxes, each tested
      // for null before the next lookup.
      id = R.id.cbM0Invert;
      CheckBox cbM0Invert = ViewBindings.findChildViewById(rootView, id);
      if (cbM0Invert == null) {
        break missingId;
      }

      id = R.id.cbM1Invert;
      CheckBox cbM1Invert = ViewBindings.findChildViewById(rootView, id);
      if (cbM1Invert == null) {
        break missingId;
      }

      id = R.id.cbM2Invert;
      CheckBox cbM2Invert = ViewBindings.findChildViewById(rootView, id);
      if (cbM2Invert == null) {
        break missingId;
      }

      id = R.id.cbM3Invert;
      CheckBox cbM3Invert = ViewBindings.findChildViewById(rootView, id);
      if (cbM3Invert == null) {
        break missingId;
      }

      id = R.id.cbSecAi;
      CheckBox cbSecAi = ViewBindings.findChildViewById(rootView, id);
      if (cbSecAi == null) {
        break missingId;
      }

      id = R.id.cbSecCamera;
      CheckBox cbSecCamera = ViewBindings.findChildViewById(rootView, id);
      if (cbSecCamera == null) {
        break missingId;
      }

      id = R.id.cbSecCannon;
      CheckBox cbSecCannon = ViewBindings.findChildViewById(rootView, id);
      if (cbSecCannon == null) {
        break missingId;
      }

      id = R.id.cbSecRadar;
      CheckBox cbSecRadar = ViewBindings.findChildViewById(rootView, id);
      if (cbSecRadar == null) {
        break missingId;
      }

      // The text fields come next. A null here means the id is absent under rootView, and id is
      // left naming the text field that was not found.
      id = R.id.etAiServerUrl;
      EditText etAiServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (etAiServerUrl == null) {
        break missingId;
      }

      id = R.id.etCameraUrl;
      EditText etCameraUrl = ViewBindings.findChildViewById(rootView, id);
      if (etCameraUrl == null) {
        break missingId;
      }

      id = R.id.etS180Down;
      EditText etS180Down = ViewBindings.findChildViewById(rootView, id);
      if (etS180Down == null) {
        break missingId;
      }

      id = R.id.etS180Up;
      EditText etS180Up = ViewBindings.findChildViewById(rootView, id);
      if (etS180Up == null) {
        break missingId;
      }

      id = R.id.etS360CcwTime;
      EditText etS360CcwTime = ViewBindings.findChildViewById(rootView, id);
      if (etS360CcwTime == null) {
        break missingId;
      }

      id = R.id.etS360CwTime;
      EditText etS360CwTime = ViewBindings.findChildViewById(rootView, id);
      if (etS360CwTime == null) {
        break missingId;
      }

      // The radio buttons are looked up one by one, apart from their groups, so a button missing
      // from the layout is reported even when its group is present.
      id = R.id.rbFlameHigh;
      RadioButton rbFlameHigh = ViewBindings.findChildViewById(rootView, id);
      if (rbFlameHigh == null) {
        break missingId;
      }

      id = R.id.rbFlameLow;
      RadioButton rbFlameLow = ViewBindings.findChildViewById(rootView, id);
      if (rbFlameLow == null) {
        break missingId;
      }

      id = R.id.rbModeDark;
      RadioButton rbModeDark = ViewBindings.findChildViewById(rootView, id);
      if (rbModeDark == null) {
        break missingId;
      }

      id = R.id.rbModeLight;
      RadioButton rbModeLight = ViewBindings.findChildViewById(rootView, id);
      if (rbModeLight == null) {
        break missingId;
      }

      id = R.id.rbOmniHigh;
      RadioButton rbOmniHigh = ViewBindings.findChildViewById(rootView, id);
      if (rbOmniHigh == null) {
        break missingId;
      }

      id = R.id.rbOmniLow;
      RadioButton rbOmniLow = ViewBindings.findChildViewById(rootView, id);
      if (rbOmniLow == null) {
        break missingId;
      }

      id = R.id.rbPalAmber;
      RadioButton rbPalAmber = ViewBindings.findChildViewById(rootView, id);
      if (rbPalAmber == null) {
        break missingId;
      }

      id = R.id.rbPalCyan;
      RadioButton rbPalCyan = ViewBindings.findChildViewById(rootView, id);
      if (rbPalCyan == null) {
        break missingId;
      }

      id = R.id.rbPalFire;
      RadioButton rbPalFire = ViewBindings.findChildViewById(rootView, id);
      if (rbPalFire == null) {
        break missingId;
      }

      id = R.id.rbPalGreen;
      RadioButton rbPalGreen = ViewBindings.findChildViewById(rootView, id);
      if (rbPalGreen == null) {
        break missingId;
      }

      id = R.id.rbPumpHigh;
      RadioButton rbPumpHigh = ViewBindings.findChildViewById(rootView, id);
      if (rbPumpHigh == null) {
        break missingId;
      }

      id = R.id.rbPumpLow;
      RadioButton rbPumpLow = ViewBindings.findChildViewById(rootView, id);
      if (rbPumpLow == null) {
        break missingId;
      }

      // The radio groups are checked only after all twelve radio buttons have been found.
      id = R.id.rgFlame;
      RadioGroup rgFlame = ViewBindings.findChildViewById(rootView, id);
      if (rgFlame == null) {
        break missingId;
      }

      id = R.id.rgOmni;
      RadioGroup rgOmni = ViewBindings.findChildViewById(rootView, id);
      if (rgOmni == null) {
        break missingId;
      }

      id = R.id.rgPump;
      RadioGroup rgPump = ViewBindings.findChildViewById(rootView, id);
      if (rgPump == null) {
        break missingId;
      }

      id = R.id.rgThemeMode;
      RadioGroup rgThemeMode = ViewBindings.findChildViewById(rootView, id);
      if (rgThemeMode == null) {
        break missingId;
      }

      id = R.id.rgThemePalette;
      RadioGroup rgThemePalette = ViewBindings.findChildViewById(rootView, id);
      if (rgThemePalette == null) {
        break missingId;
      }

      // The spinner pairs are checked in M0 to M3 order, A before B for each motor.
      id = R.id.spnM0PinA;
      Spinner spnM0PinA = ViewBindings.findChildViewById(rootView, id);
      if (spnM0PinA == null) {
        break missingId;
      }

      id = R.id.spnM0PinB;
      Spinner spnM0PinB = ViewBindings.findChildViewById(rootView, id);
      if (spnM0PinB == null) {
        break missingId;
      }

      id = R.id.spnM1PinA;
      Spinner spnM1PinA = ViewBindings.findChildViewById(rootView, id);
      if (spnM1PinA == null) {
        break missingId;
      }

      id = R.id.spnM1PinB;
      Spinner spnM1PinB = ViewBindings.findChildViewById(rootView, id);
      if (spnM1PinB == null) {
        break missingId;
      }

      id = R.id.spnM2PinA;
      Spinner spnM2PinA = ViewBindings.findChildViewById(rootView, id);
      if (spnM2PinA == null) {
        break missingId;
      }

      id = R.id.spnM2PinB;
      Spinner spnM2PinB = ViewBindings.findChildViewById(rootView, id);
      if (spnM2PinB == null) {
        break missingId;
      }

      id = R.id.spnM3PinA;
      Spinner spnM3PinA = ViewBindings.findChildViewById(rootView, id);
      if (spnM3PinA == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means all fifty-eight child views were found.
      id = R.id.spnM3PinB;
      Spinner spnM3PinB = ViewBindings.findChildViewById(rootView, id);
      if (spnM3PinB == null) {
        break missingId;
      }

      // rootView is typed as View, so this cast is where a non-ScrollView root fails, with a
      // ClassCastException and only after every child lookup has succeeded. The argument order
      // mirrors the constructor's parameter list.
      return new ActivitySettingsBinding((ScrollView) rootView, btnBackToMain, btnReadEEPROM,
          btnResetEEPROM, btnSaveAiServerUrl, btnSaveCameraUrl, btnSaveEEPROM, btnTestM1Fwd,
          btnTestM1Off, btnTestM1Rev, btnTestM2Fwd, btnTestM2Off, btnTestM2Rev, btnTestM3Fwd,
          btnTestM3Off, btnTestM3Rev, btnTestM4Fwd, btnTestM4Off, btnTestM4Rev, btnTestPumpPin,
          cbM0Invert, cbM1Invert, cbM2Invert, cbM3Invert, cbSecAi, cbSecCamera, cbSecCannon,
          cbSecRadar, etAiServerUrl, etCameraUrl, etS180Down, etS180Up, etS360CcwTime, etS360CwTime,
          rbFlameHigh, rbFlameLow, rbModeDark, rbModeLight, rbOmniHigh, rbOmniLow, rbPalAmber,
          rbPalCyan, rbPalFire, rbPalGreen, rbPumpHigh, rbPumpLow, rgFlame, rgOmni, rgPump,
          rgThemeMode, rgThemePalette, spnM0PinA, spnM0PinB, spnM1PinA, spnM1PinB, spnM2PinA,
          spnM2PinB, spnM3PinA, spnM3PinB);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // the integer into a readable name of the form package:id/entryName, so for a missing
    // etCameraUrl the message names the etCameraUrl entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown instead of returning null, so a layout that lacks a required view
    // fails as soon as it is inflated or bound rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
