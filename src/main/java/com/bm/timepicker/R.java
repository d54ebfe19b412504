package com.bm.timepicker;

public final class R {
	private R() {
	}

	public static final class attr {
		public static final int calendarTextColor = 0x7f0401a4;
		public static final int calendarViewShown = 0x7f0401a5;
		public static final int datePickerMode = 0x7f040262;
		public static final int datePickerStyle = 0x7f040263;
		public static final int dayOfWeekBackground = 0x7f040265;
		public static final int dayOfWeekTextAppearance = 0x7f040266;
		public static final int dialogMode = 0x7f040274;
		public static final int endYear = 0x7f0402a6;
		public static final int firstDayOfWeek = 0x7f0402d3;
		public static final int headerBackground = 0x7f04030d;
		public static final int headerDayOfMonthTextAppearance = 0x7f04030e;
		public static final int headerMonthTextAppearance = 0x7f040310;
		public static final int headerTextColor = 0x7f040311;
		public static final int headerYearTextAppearance = 0x7f040312;
		public static final int heightRate = 0x7f040314;
		public static final int hideWheelUntilFocused = 0x7f04031d;
		public static final int internalLayout = 0x7f040345;
		public static final int internalMaxHeight = 0x7f040346;
		public static final int internalMaxWidth = 0x7f040347;
		public static final int internalMinHeight = 0x7f040348;
		public static final int internalMinWidth = 0x7f040349;
		public static final int legacyLayout = 0x7f0403c9;
		public static final int maxDate = 0x7f040422;
		public static final int minDate = 0x7f040431;
		public static final int noSideText = 0x7f040466;
		public static final int numberPickerStyle = 0x7f04046a;
		public static final int secondTextColor = 0x7f0404d5;
		public static final int secondTextSize = 0x7f0404d6;
		public static final int selectionDivider = 0x7f0404db;
		public static final int selectionDividerHeight = 0x7f0404dc;
		public static final int selectionDividersDistance = 0x7f0404dd;
		public static final int sideDayText = 0x7f0404fe;
		public static final int sideMonthText = 0x7f0404ff;
		public static final int sideTextColor = 0x7f040500;
		public static final int sideTextGap = 0x7f040501;
		public static final int sideTextSize = 0x7f040502;
		public static final int sideYearText = 0x7f040503;
		public static final int solidColor = 0x7f040513;
		public static final int spinnerHeightRate = 0x7f040518;
		public static final int spinnerTextColor = 0x7f04051a;
		public static final int spinnerTextSize = 0x7f04051b;
		public static final int spinnersShown = 0x7f04051c;
		public static final int startYear = 0x7f04052d;
		public static final int textColor = 0x7f04059b;
		public static final int textSize = 0x7f0405ad;
		public static final int thirdTextColor = 0x7f0405b6;
		public static final int thirdTextSize = 0x7f0405b7;
		public static final int typeface = 0x7f0405f9;
		public static final int virtualButtonPressedDrawable = 0x7f04061a;
		public static final int yearListItemActivatedTextAppearance = 0x7f04062e;
		public static final int yearListItemTextAppearance = 0x7f04062f;
		public static final int yearListSelectorColor = 0x7f040630;

		private attr() {
		}
	}

	public static final class id {
		public static final int calendar = 0x7f0a0092;
		public static final int day = 0x7f0a00df;
		public static final int day_layout = 0x7f0a00e0;
		public static final int month = 0x7f0a024c;
		public static final int month_layout = 0x7f0a024e;
		public static final int pickers = 0x7f0a02a6;
		public static final int spinner = 0x7f0a0366;
		public static final int tv_day = 0x7f0a03fa;
		public static final int tv_month = 0x7f0a0426;
		public static final int tv_year = 0x7f0a0464;
		public static final int year = 0x7f0a04a5;
		public static final int year_layout = 0x7f0a04a6;

		private id() {
		}
	}

	public static final class layout {
		public static final int date_picker_legacy = 0x7f0d0036;

		private layout() {
		}
	}

	public static final class string {
		public static final int app_name = 0x7f130027;

		private string() {
		}
	}

	public static final class style {
		public static final int NumberPickerInputText = 0x7f140150;

		private style() {
		}
	}

	public static final class styleable {
		public static final int[] DatePicker = { 0x7f0401a4, 0x7f0401a5,
				0x7f040262, 0x7f040265, 0x7f040266, 0x7f040274, 0x7f0402a6,
				0x7f0402d3, 0x7f04030d, 0x7f04030e, 0x7f040310, 0x7f040311,
				0x7f040312, 0x7f040345, 0x7f0403c9, 0x7f040422, 0x7f040431,
				0x7f040466, 0x7f0404fe, 0x7f0404ff, 0x7f040500, 0x7f040501,
				0x7f040502, 0x7f040503, 0x7f040518, 0x7f04051a, 0x7f04051b,
				0x7f04051c, 0x7f04052d, 0x7f04062e, 0x7f04062f, 0x7f040630 };
		public static final int DatePicker_calendarTextColor = 0;
		public static final int DatePicker_calendarViewShown = 1;
		public static final int DatePicker_datePickerMode = 2;
		public static final int DatePicker_dayOfWeekBackground = 3;
		public static final int DatePicker_dayOfWeekTextAppearance = 4;
		public static final int DatePicker_dialogMode = 5;
		public static final int DatePicker_endYear = 6;
		public static final int DatePicker_firstDayOfWeek = 7;
		public static final int DatePicker_headerBackground = 8;
		public static final int DatePicker_headerDayOfMonthTextAppearance = 9;
		public static final int DatePicker_headerMonthTextAppearance = 10;
		public static final int DatePicker_headerTextColor = 11;
		public static final int DatePicker_headerYearTextAppearance = 12;
		public static final int DatePicker_internalLayout = 13;
		public static final int DatePicker_legacyLayout = 14;
		public static final int DatePicker_maxDate = 15;
		public static final int DatePicker_minDate = 16;
		public static final int DatePicker_noSideText = 17;
		public static final int DatePicker_sideDayText = 18;
		public static final int DatePicker_sideMonthText = 19;
		public static final int DatePicker_sideTextColor = 20;
		public static final int DatePicker_sideTextGap = 21;
		public static final int DatePicker_sideTextSize = 22;
		public static final int DatePicker_sideYearText = 23;
		public static final int DatePicker_spinnerHeightRate = 24;
		public static final int DatePicker_spinnerTextColor = 25;
		public static final int DatePicker_spinnerTextSize = 26;
		public static final int DatePicker_spinnersShown = 27;
		public static final int DatePicker_startYear = 28;
		public static final int DatePicker_yearListItemActivatedTextAppearance = 29;
		public static final int DatePicker_yearListItemTextAppearance = 30;
		public static final int DatePicker_yearListSelectorColor = 31;
		public static final int[] NumberPicker = { 0x7f040314, 0x7f04031d,
				0x7f040345, 0x7f040346, 0x7f040347, 0x7f040348, 0x7f040349,
				0x7f0404d5, 0x7f0404d6, 0x7f0404db, 0x7f0404dc, 0x7f0404dd,
				0x7f040513, 0x7f04059b, 0x7f0405ad, 0x7f0405b6, 0x7f0405b7,
				0x7f0405f9, 0x7f04061a };
		public static final int NumberPicker_heightRate = 0;
		public static final int NumberPicker_hideWheelUntilFocused = 1;
		public static final int NumberPicker_internalLayout = 2;
		public static final int NumberPicker_internalMaxHeight = 3;
		public static final int NumberPicker_internalMaxWidth = 4;
		public static final int NumberPicker_internalMinHeight = 5;
		public static final int NumberPicker_internalMinWidth = 6;
		public static final int NumberPicker_secondTextColor = 7;
		public static final int NumberPicker_secondTextSize = 8;
		public static final int NumberPicker_selectionDivider = 9;
		public static final int NumberPicker_selectionDividerHeight = 10;
		public static final int NumberPicker_selectionDividersDistance = 11;
		public static final int NumberPicker_solidColor = 12;
		public static final int NumberPicker_textColor = 13;
		public static final int NumberPicker_textSize = 14;
		public static final int NumberPicker_thirdTextColor = 15;
		public static final int NumberPicker_thirdTextSize = 16;
		public static final int NumberPicker_typeface = 17;
		public static final int NumberPicker_virtualButtonPressedDrawable = 18;

		private styleable() {
		}
	}
}
