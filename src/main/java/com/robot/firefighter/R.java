package com.robot.firefighter;

public final class R {

    private R() {}

    public static final class attr {
        private attr() {}

        public static int cBgMain = 2130903196;
        public static int cBgSurface = 2130903197;
        public static int cCard = 2130903199;
        public static int cCardElevated = 2130903200;

        public static int cViewport = 2130903215;

        public static int cWater = 2130903217;
        public static int cWaterBg = 2130903218;

        public static int cSafe = 2130903210;
        public static int cSafeBg = 2130903211;

        public static int cFire = 2130903202;
        public static int cFireBg = 2130903203;

        public static int cAccent = 2130903194;
        public static int cAccentDim = 2130903195;
        public static int cOnAccent = 2130903209;

        public static int cTextHigh = 2130903212;

        public static int cTextMed = 2130903214;

        public static int cTextLow = 2130903213;

        public static int cBorder = 2130903198;

        public static int cWarn = 2130903216;

        public static int cConsoleBg = 2130903201;

        public static int cKeyNormal = 2130903206;
        public static int cKeyPressed = 2130903207;
        public static int cKeyDiag = 2130903204;
        public static int cKeyDiagPressed = 2130903205;
        public static int cKeyStroke = 2130903208;
    }

    public static final class color {
        private color() {}

        public static int neon_cyan = 2131034904;
        public static int neon_cyan_glow = 2131034907;
        public static int neon_cyan_dark = 2131034906;
        public static int neon_cyan_bg = 2131034905;

        public static int amber_accent = 2131034140;

        public static int fire_accent = 2131034230;
        public static int fire_orange = 2131034234;
        public static int fire_amber = 2131034231;
        public static int fire_red = 2131034235;
        public static int fire_red_glow = 2131034239;
        public static int fire_red_core = 2131034238;
        public static int fire_red_bg = 2131034237;
        public static int fire_amber_bg = 2131034232;
        public static int fire_yellow = 2131034240;

        public static int fire_red_alpha = 2131034236;

        public static int fire_amber_glow = 2131034233;

        public static int bg_dark = 2131034152;
        public static int bg_card_dark = 2131034149;
        public static int bg_card_surface = 2131034151;
        public static int bg_card_elevated = 2131034150;
        public static int bg_card_border = 2131034147;
        public static int bg_card_border_glow = 2131034148;

        public static int bg_main = 2131034153;
        public static int bg_surface = 2131034154;

        public static int water_blue = 2131034956;
        public static int water_blue_bg = 2131034957;
        public static int water_blue_glow = 2131034960;
        public static int water_blue_core = 2131034958;
        public static int water_blue_dark = 2131034959;
        public static int water_cyan = 2131034961;

        public static int safe_green = 2131034925;
        public static int safe_green_alpha = 2131034926;

        public static int primary_cyan = 2131034910;
        public static int primary_cyan_alpha = 2131034911;
        public static int primary_cyan_dark = 2131034912;
        public static int accent_gold = 2131034137;

        public static int white = 2131034962;
        public static int black = 2131034155;
        public static int green_accent = 2131034243;
        public static int cyan_accent = 2131034179;
        public static int dim_scrim = 2131034222;

        public static int text_high_emphasis = 2131034949;
        public static int text_medium_emphasis = 2131034951;
        public static int text_low_emphasis = 2131034950;
        public static int text_disabled = 2131034948;
        public static int text_muted = 2131034952;
        public static int text_white = 2131034953;

        public static int joystick_ring = 2131034248;
        public static int joystick_ring_active = 2131034249;
        public static int joystick_knob = 2131034246;
        public static int joystick_knob_active = 2131034247;

        public static int status_green = 2131034935;
        public static int status_green_bg = 2131034936;
        public static int status_green_glow = 2131034937;
        public static int status_yellow = 2131034940;
        public static int status_yellow_bg = 2131034941;

        public static int status_offline = 2131034938;
        public static int status_offline_bg = 2131034939;

        public static int bt_action_connect = 2131034162;
        public static int bt_action_disconnect = 2131034163;
        public static int bt_row_normal = 2131034164;
        public static int bt_row_pressed = 2131034165;

        public static int dpad_key_normal = 2131034224;
        public static int dpad_key_pressed = 2131034225;
        public static int drive_console_bg = 2131034226;
        public static int btn_primary_bg = 2131034167;
        public static int btn_primary_text = 2131034168;
        public static int btn_on_accent = 2131034166;
        public static int crosshair_tint = 2131034178;
        public static int divider_color = 2131034223;

        public static int estop_bg = 2131034229;

        public static int sensor_safe_bg = 2131034933;
        public static int sensor_safe_border = 2131034934;
        public static int sensor_alert_bg = 2131034931;
        public static int sensor_alert_border = 2131034932;

        public static int pump_btn_bg = 2131034921;
        public static int pump_btn_border = 2131034922;

        public static int colorPrimaryDarkPlaceholder = 2131034177;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_btn_minor = 2131165307;
        public static int bg_btn_primary = 2131165308;
        public static int bg_btn_water = 2131165312;
        public static int bg_btn_stop = 2131165311;
        public static int bg_btn_dpad = 2131165305;
        public static int bg_btn_fire = 2131165306;

        public static int bg_camera_viewport = 2131165313;

        public static int bg_crosshair = 2131165316;

        public static int bg_drive_console = 2131165317;

        public static int bg_card_rounded = 2131165314;

        public static int bg_flame_radar_alert = 2131165320;
        public static int bg_flame_radar_safe = 2131165321;

        public static int bg_sensor_alert = 2131165331;
        public static int bg_sensor_safe = 2131165332;

        public static int bg_servo_track = 2131165333;

        public static int bg_emergency_stop = 2131165318;
        public static int bg_btn_rot = 2131165309;
        public static int bg_btn_split = 2131165310;
        public static int bg_hud_card = 2131165322;
        public static int bg_chip_status = 2131165315;
        public static int bg_flame_logo = 2131165319;

        public static int bg_key_omni = 2131165324;
        public static int bg_key_omni_diag = 2131165325;
        public static int bg_omni_btn_core_stop = 2131165326;
        public static int bg_omni_btn_thruster = 2131165327;

        public static int bg_pump_jet_btn = 2131165330;
        public static int bg_pump_jet_active = 2131165329;

        public static int bg_preset_btn = 2131165328;
        public static int bg_icon_btn = 2131165323;

        public static int fg_press_glow = 2131165347;

        public static int ic_flame = 2131165382;
        public static int ic_bolt = 2131165358;
        public static int ic_water_jet = 2131165443;
        public static int ic_emergency = 2131165379;
        public static int ic_sensor_occ = 2131165424;
        public static int ic_settings = 2131165426;
        public static int ic_arrow_drop_up = 2131165354;
        public static int ic_arrow_drop_down = 2131165353;
        public static int ic_chevron_right = 2131165369;
        public static int ic_chevron_left = 2131165368;
        public static int ic_check = 2131165367;
        public static int ic_cancel = 2131165366;
        public static int ic_bluetooth = 2131165356;
        public static int ic_wifi = 2131165446;
        public static int ic_wifi_off = 2131165447;
        public static int ic_palette = 2131165407;
        public static int ic_screen_rotation = 2131165420;
        public static int ic_gamepad = 2131165383;
        public static int ic_joystick = 2131165388;
        public static int ic_touch = 2131165436;
        public static int ic_crosshair = 2131165375;
        public static int ic_hand = 2131165386;
        public static int ic_target = 2131165435;
        public static int ic_robot = 2131165414;
        public static int ic_rocket = 2131165415;
        public static int ic_shield = 2131165427;

        public static int ic_arrow_up = 2131165355;
        public static int ic_arrow_down = 2131165352;
        public static int ic_arrow_back = 2131165350;

        public static int ic_camera = 2131165365;
        public static int ic_wave = 2131165444;

        public static int ic_light_mode = 2131165392;
        public static int ic_dark_mode = 2131165376;

        public static int ic_style = 2131165432;

        public static int ic_download = 2131165377;
        public static int ic_error = 2131165380;
        public static int ic_chevron_start = 2131165370;

        public static int ic_grid = 2131165384;
        public static int ic_grid_view = 2131165385;

        public static int ic_north = 2131165403;
        public static int ic_south = 2131165428;
        public static int ic_east = 2131165378;
        public static int ic_west = 2131165445;
        public static int ic_ne = 2131165402;
        public static int ic_nw = 2131165406;
        public static int ic_se = 2131165421;
        public static int ic_sw = 2131165433;

        public static int ic_chip = 2131165371;
        public static int ic_ai = 2131165349;
        public static int ic_nav_before = 2131165401;

        public static int ic_keyboard_up = 2131165391;
        public static int ic_keyboard_down = 2131165390;

        public static int ic_reset = 2131165413;
        public static int ic_refresh = 2131165412;
        public static int ic_save = 2131165419;
        public static int ic_upload = 2131165439;

        public static int ic_rotate_ccw = 2131165416;
        public static int ic_rotate_cw = 2131165417;

        public static int ic_play = 2131165411;
        public static int ic_board = 2131165357;
        public static int ic_move = 2131165396;
        public static int ic_trend_up = 2131165437;
        public static int ic_switch_mode = 2131165434;

        public static int ic_collapse = 2131165374;
        public static int ic_expand = 2131165381;

        public static int ic_north_east = 2131165404;
        public static int ic_north_west = 2131165405;
        public static int ic_south_east = 2131165429;
        public static int ic_south_west = 2131165430;

        public static int ic_height = 2131165387;
        public static int ic_ruler = 2131165418;
        public static int ic_water_drop = 2131165442;
        public static int ic_sections = 2131165423;

        public static int ic_visibility = 2131165440;
        public static int ic_visibility_off = 2131165441;

        public static int ic_pause = 2131165409;
        public static int ic_stop = 2131165431;

        public static int ic_tune = 2131165438;
        public static int ic_360 = 2131165348;

        public static int ic_sensors = 2131165425;

        public static int ic_pitch = 2131165410;
        public static int ic_pan = 2131165408;
    }

    public static final class id {
        private id() {}

        public static int joystickMain = 2131231015;

        public static int dpadGrid = 2131230933;

        public static int ivCrosshair = 2131231014;

        public static int btnPresetMax = 2131230835;
        public static int btnPresetLevel = 2131230834;
        public static int btnPresetDown = 2131230833;
        public static int btnPresetUp = 2131230836;

        public static int btnRotRight = 2131230842;
        public static int btnRotLeft = 2131230841;

        public static int btnEmergencyStop = 2131230829;

        public static int btnFwd = 2131230830;
        public static int btnLeft = 2131230831;
        public static int btnRight = 2131230840;
        public static int btnDiagFL = 2131230827;
        public static int btnDiagFR = 2131230828;
        public static int btnDiagBL = 2131230825;
        public static int btnDiagBR = 2131230826;

        public static int wvCamera = 2131231338;

        public static int rgOmni = 2131231166;
        public static int rgPump = 2131231167;
        public static int rgFlame = 2131231165;

        public static int rbOmniHigh = 2131231154;
        public static int rbOmniLow = 2131231155;
        public static int rbPumpHigh = 2131231160;
        public static int rbPumpLow = 2131231161;
        public static int rbFlameHigh = 2131231150;
        public static int rbFlameLow = 2131231151;

        public static int switchAutoPilot = 2131231251;

        public static int scrollSections = 2131231185;

        public static int sectionCamera = 2131231198;

        public static int sectionRadar = 2131231200;

        public static int sectionCannon = 2131231199;

        public static int sectionSensorCenterHolder = 2131231201;

        public static int layoutSensorLeft = 2131231022;
        public static int layoutSensorCenter = 2131231021;
        public static int layoutSensorRight = 2131231023;

        public static int layoutAiCard = 2131231020;

        public static int tvBtStatus = 2131231302;
        public static int viewBtDot = 2131231322;
        public static int btnConnectBt = 2131230824;

        public static int tvMotionState = 2131231308;
        public static int tvLiveBadge = 2131231307;
        public static int tvCameraPlaceholder = 2131231303;
        public static int tvRadarGlobalStatus = 2131231310;
        public static int tvSensorLeftStatus = 2131231312;
        public static int tvSensorCenterStatus = 2131231311;
        public static int tvSensorRightStatus = 2131231313;
        public static int tvAiStatusLabel = 2131231301;

        public static int btnTestM1Fwd = 2131230851;
        public static int btnTestM1Off = 2131230852;
        public static int btnTestM1Rev = 2131230853;
        public static int btnTestM2Fwd = 2131230854;
        public static int btnTestM2Off = 2131230855;
        public static int btnTestM2Rev = 2131230856;
        public static int btnTestM3Fwd = 2131230857;
        public static int btnTestM3Off = 2131230858;
        public static int btnTestM3Rev = 2131230859;
        public static int btnTestM4Fwd = 2131230860;
        public static int btnTestM4Off = 2131230861;
        public static int btnTestM4Rev = 2131230862;
        public static int btnTestPumpPin = 2131230863;

        public static int btnTogglePump = 2131230865;

        public static int btnOpenSettings = 2131230832;
        public static int btnToggleGrid = 2131230864;

        public static int spnM3PinA = 2131231230;
        public static int spnM3PinB = 2131231231;
        public static int spnM1PinA = 2131231226;
        public static int spnM1PinB = 2131231227;
        public static int spnM2PinA = 2131231228;
        public static int spnM2PinB = 2131231229;
        public static int spnM0PinA = 2131231224;
        public static int spnM0PinB = 2131231225;

        public static int rbModeLight = 2131231153;
        public static int rbModeDark = 2131231152;

        public static int rbPalAmber = 2131231156;
        public static int rbPalCyan = 2131231157;
        public static int rbPalGreen = 2131231159;
        public static int rbPalFire = 2131231158;

        public static int rgThemeMode = 2131231168;
        public static int rgThemePalette = 2131231169;

        public static int btnReloadCamera = 2131230838;
        public static int etCameraUrl = 2131230959;
        public static int etAiServerUrl = 2131230958;
        public static int btnSaveCameraUrl = 2131230844;
        public static int btnSaveAiServerUrl = 2131230843;
        public static int btnCancel = 2131230823;
        public static int btnBack = 2131230821;
        public static int btnBackToMain = 2131230822;

        public static int cbSecCamera = 2131230876;
        public static int cbSecRadar = 2131230878;
        public static int cbSecCannon = 2131230877;
        public static int cbSecAi = 2131230875;

        public static int btnSaveEEPROM = 2131230845;
        public static int btnReadEEPROM = 2131230837;
        public static int btnResetEEPROM = 2131230839;

        public static int etS360CcwTime = 2131230962;
        public static int etS360CwTime = 2131230963;

        public static int btnServo360Left = 2131230846;
        public static int btnServo360Right = 2131230847;
        public static int btnServo360Stop = 2131230848;
        public static int btnServoUp = 2131230850;
        public static int btnServoDown = 2131230849;

        public static int etS180Up = 2131230961;
        public static int etS180Down = 2131230960;
        public static int sbServo180 = 2131231179;
        public static int tvServo180Label = 2131231314;

        public static int cbM0Invert = 2131230871;
        public static int cbM1Invert = 2131230872;
        public static int cbM2Invert = 2131230873;
        public static int cbM3Invert = 2131230874;

        public static int lvDevices = 2131231032;
        public static int tvDialogTitle = 2131231306;

        public static int tvDeviceName = 2131231305;
        public static int tvDeviceAddress = 2131231304;
        public static int tvNoDevices = 2131231309;

        public static int driveConsole = 2131230942;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131427356;
        public static int activity_settings = 2131427357;
        public static int dialog_bluetooth_devices = 2131427374;
        public static int item_device = 2131427377;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131689501;
        public static int title_settings = 2131689716;

        public static int btn_emergency = 2131689515;
        public static int btn_fwd = 2131689516;
        public static int btn_back = 2131689514;
        public static int btn_left = 2131689517;
        public static int btn_right = 2131689520;
        public static int btn_stop = 2131689524;
        public static int btn_rot_l = 2131689521;
        public static int btn_rot_r = 2131689522;

        public static int flame_left = 2131689553;
        public static int flame_center = 2131689552;
        public static int flame_right = 2131689554;
        public static int flame_status_safe = 2131689556;
        public static int flame_status_fire = 2131689555;

        public static int camera_title = 2131689535;
        public static int camera_section = 2131689534;
        public static int bt_disconnected = 2131689513;
        public static int drive_section = 2131689546;
        public static int radar_section = 2131689688;
        public static int cannon_section = 2131689537;
        public static int ai_section = 2131689499;
        public static int mode_both = 2131689603;

        public static int toggle_dpad = 2131689717;

        public static int bt_btn_connect = 2131689509;
        public static int bt_btn_disconnect = 2131689510;

        public static int bt_connecting = 2131689512;
        public static int bt_connected = 2131689511;

        public static int sensors_radar_title = 2131689698;

        public static int logic_pump_label = 2131689564;

        public static int logic_active_high = 2131689560;
        public static int logic_active_low = 2131689561;

        public static int preset_35 = 2131689684;

        public static int s180_up_angle = 2131689690;
        public static int servo180_title = 2131689699;
        public static int servo360_title = 2131689700;

        public static int s360_cw_time = 2131689692;
        public static int settings_motor_matrix_title = 2131689708;
        public static int settings_servos_title = 2131689712;
        public static int settings_camera_url_title = 2131689707;
        public static int settings_camera_url_hint = 2131689706;
        public static int settings_save_cam_url = 2131689711;
        public static int motor_fl_title = 2131689610;
        public static int motor_fr_title = 2131689611;
        public static int motor_invert_dir = 2131689612;

        public static int motor_bl_title = 2131689608;
        public static int motor_br_title = 2131689609;
        public static int settings_pin_tester_title = 2131689709;
        public static int pin_tester_desc = 2131689681;
        public static int btn_read_eeprom = 2131689518;
        public static int btn_save_eeprom = 2131689523;
        public static int btn_reset_eeprom = 2131689519;
        public static int s360_ccw_time = 2131689691;
        public static int servo_btn_cw = 2131689702;
        public static int servo_btn_ccw = 2131689701;
        public static int servo_btn_stop = 2131689704;
        public static int servo_btn_up = 2131689705;
        public static int servo_btn_down = 2131689703;

        public static int s180_down_angle = 2131689689;

        public static int sections_menu = 2131689697;
        public static int settings_relay_logic_title = 2131689710;
        public static int logic_omni_label = 2131689563;
        public static int logic_flame_label = 2131689562;
        public static int diag_fl = 2131689544;
        public static int diag_bl = 2131689542;
        public static int diag_fr = 2131689545;
        public static int diag_br = 2131689543;
        public static int omni_control_title = 2131689675;
        public static int preset_90 = 2131689685;
        public static int preset_170 = 2131689683;
        public static int preset_140 = 2131689682;
        public static int pump_btn_on = 2131689687;
        public static int pump_btn_off = 2131689686;
        public static int mode_joystick = 2131689605;
        public static int mode_dpad = 2131689604;
        public static int motion_idle = 2131689606;
        public static int motion_moving = 2131689607;

        public static int camera_reload = 2131689533;
        public static int camera_no_stream = 2131689532;
        public static int cannon_control_title = 2131689536;
    }

    public static final class style {
        private style() {}

        public static int Theme_FireFightingRobot = 2131755559;
        public static int Theme_FireFightingRobot_Cyan = 2131755562;
        public static int Theme_FireFightingRobot_FireDark = 2131755564;
        public static int Theme_FireFightingRobot_Cyan_Light = 2131755563;
        public static int Theme_FireFightingRobot_FireLight = 2131755565;
        public static int Theme_FireFightingRobot_Amber = 2131755560;
        public static int Theme_FireFightingRobot_Amber_Light = 2131755561;
        public static int Theme_FireFightingRobot_Green = 2131755566;
        public static int Theme_FireFightingRobot_Green_Light = 2131755567;
    }
}
