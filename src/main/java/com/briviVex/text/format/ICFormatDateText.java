/*
 * Supplies the default text bundle under numeric string keys. It holds full, three-letter and
 * one-letter month names, weekday names in three lengths and in a second numbered series with
 * day-category labels, quarter and week labels, and time-unit names. The format entries pack three
 * semicolon-separated parts into one value: a pattern text, a group number from 0 to 6, and a
 * third number that differs between entries. Any code that reads these entries must split on the
 * semicolons.
 */
package com.briviVex.text.format;

import java.util.ListResourceBundle;

/**
 * With no locale suffix in its name, ResourceBundle.getBundle falls back to this bundle when no
 * locale-specific one matches.
 */
public class ICFormatDateText extends ListResourceBundle {
	/**
	 * Each key must appear once. When ListResourceBundle loads the array into its lookup table, a
	 * repeated key would quietly replace the earlier entry.
	 */
	static final Object[][] contents = {
		// Work with
		{"4270", "Qrt."},
		{"4200", "January"}, {"4201", "February"}, {"4202", "March"}, {"4203", "April"}, {"4204", "May"}, {"4205", "June"}, {"4206", "July"}, {"4207", "August"}, {"4208", "September"}, {"4209", "October"}, {"4210", "November"}, {"4211", "December"},
		{"4212", "Jan"}, {"4213", "Feb"}, {"4214", "Mar"}, {"4215", "Apr"}, {"4216", "May"}, {"4217", "Jun"}, {"4218", "Jul"}, {"4219", "Aug"}, {"4220", "Sep"}, {"4221", "Oct"}, {"4222", "Nov"}, {"4223", "Dec"},
		{"4224", "J"}, {"4225", "F"}, {"4226", "M"}, {"4227", "A"}, {"4228", "M"}, {"4229", "J"}, {"4230", "J"}, {"4231", "A"}, {"4232", "S"}, {"4233", "O"}, {"4234", "N"}, {"4235", "D"},
		{"12000", "Monday"}, {"12001", "Tuesday"}, {"12002", "Wednesday"}, {"12003", "Thursday"}, {"12004", "Friday"}, {"12005", "Saturday"}, {"12006", "Sunday"}, {"12007", "Weekday"},
		{"12008", "Week-ends"}, {"12009", "Holidays"}, {"12010", "Vacation"}, {"12011", "Days of absence"},
		{"4236", "Monday"}, {"4237", "Tuesday"}, {"4238", "Wednesday"}, {"4239", "Thursday"}, {"4240", "Friday"}, {"4241", "Saturday"}, {"4242", "Sunday"},
		{"4243", "Mo"}, {"4244", "Tu"}, {"4245", "We"}, {"4246", "Th"}, {"4247", "Fr"}, {"4248", "Sa"}, {"4249", "Su"},
		{"4250", "M"}, {"4251", "T"}, {"4252", "W"}, {"4253", "T"}, {"4254", "F"}, {"4255", "S"}, {"4256", "S"},

		// Others
		{"4271", "Week"}, {"210000", "CW"}, { "4257", "Year(s)"}, {"4258", "Quarter(s)"}, {"4259", "Month(s)"}, {"4260", "Week(s)"}, {"4261", "Day(s)"}, {"4262", "Hour(s)"}, {"4263", "Minute(s)"}, {"4264", "Second(s)"}, {"4265", "Working-time"},

		// Formats
		{"4000", "YYYY;0;0"}, {"4001", "'YY;0;1"},
		{"4053", "Q yyyy;1;52"}, {"4054", "Q 'yy;1;53"}, { "4055", "q.yyyy;1;54"}, {"4056", "q.yy;1;55"},
		{"4002", "Month, yyyy;2;2"}, { "4003", "Mon, 'yy;2;3"},{"4004", "Month;2;4"}, {"4005", "Mon;2;5"}, {"4006", "M;2;6"}, {"4007", "m;2;7"}, {"4097", "Locale-Date;2;61"},
		{"4008", "dd. Month yyyy;3;8"}, {"4009", "dd. Month 'yy;3;9"}, {"4010", "dd. Mon;3;10"}, {"4011", "dd. M;3;11"}, {"4012", "d.m.;3;12"}, {"4013", "ww, dd. - dd. Month;3;13"},{"4014", "ww, dd.mm. - dd.mm.;3;14"}, {"4015", "ww, dd.mm. - dd.mm.yyyy;3;15"}, {"4016", "ww, dd.mm. - dd.mm.yy;3;16"}, {"4017", "w. Week;3;17"}, {"4018", "w;3;18"}, {"4019", "Windows-Date;3;19"},  {"4059", "CW w;3;58"}, {"4098", "Locale-Date;3;60"},
		{"4020", "Da dd. Mon 'jj;4;20"}, {"4021", "Da dd. Mon;4;21"},{"4022", "dd. Mon 'jj;4;22"}, {"4023", "dd. Mon;4;23"}, {"4024", "Day (Holidays);4;24"}, {"4025", "Da;4;25"}, {"4026", "D;4;26"}, {"4027", "dd.mm.yyyy;4;27"}, {"4028", "Da, dd.mm.yy;4;28"}, {"4029", "Day, dd.mm.yyyy;4;29"}, {"4030", "dd.mm.yy;4;30"}, {"4031", "Day;4;31"}, {"4032", "ddd, dd.mm.yy;4;32"}, {"4033", "ddd yyyy;4;33"}, {"4034", "ddd 'yy;4;34"}, {"4035", "ddd;4;35"}, {"4036", "Windows-Date;4;36"}, {"4050", "dd;4;50"}, {"4051", "dd.mm;4;59"}, {"4096", "Locale-Date;4;62"},
		{"4037", "Da dd.mm.yy hh:mm;5;37"}, {"4038", "dd.mm.yy hh:mm;5;38"}, {"4039", "Day hh:mm;5;39"}, {"4040", "Da hh:mm;5;40"}, {"4041", "Da dd. Mon, hh am;5;41"}, {"4042", "dd. Mon, hh am;5;42"}, {"4043", "Da Mon, hh am;5;43"}, {"4044", "hh am;5;44"}, {"4045", "hh;5;45"}, {"4046", "Win.-Date and -Time;5;46"}, {"4047", "Windows-Time;5;47"}, {"4048", "hh:mm;5;48"}, {"4049", "hh:mm:ss;5;49"},
		{"4052", "mm;6;51"}, {"4057", "mm:ss;6;56"}, {"4058", "ss;6;57"},
		{"4099", "51"}
	};

	/**
	 * Returns the static array itself. ListResourceBundle reads it to build its key lookup.
	 */
	public Object[][] getContents(){
		return contents;
	}
}
