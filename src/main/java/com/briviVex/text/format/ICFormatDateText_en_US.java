package com.briviVex.text.format;

import java.util.ListResourceBundle;

/**
 * English (United States) texts for the date formats, looked up under the base name
 * com.briviVex.text.format.ICFormatDateText. Keys not found here are searched in the parent bundles
 * for the plain language and then the base name.
 */
public class ICFormatDateText_en_US extends ListResourceBundle {
    /**
     * Keys must be unique, and neither keys nor values may be null, because ListResourceBundle
     * loads them into a map. The order of rows does not affect lookup. Month names use three
     * ranges: full names in 4200-4211, three-letter abbreviations in 4212-4223 and single initials
     * in 4224-4235, each starting with January. Weekday names run from Monday to Sunday in
     * 4236-4242, with two-letter forms in 4243-4249 and initials in 4250-4256. Keys 12000-12006
     * carry the same day names again, so an edit to one range needs the same edit in the other.
     * Rows 4000 and up hold three fields separated by semicolons: a text, then two numbers. The
     * third number does not follow the key order (4097 holds 61 and 4051 holds 59), so it cannot
     * be derived from the key when adding rows.
     */
    static final Object[][] contents = {
        {"4270", "Qrt."},    //$NON-NLS-1$
        {"4200", "January"},  //$NON-NLS-1$
        {"4201", "February"},    //$NON-NLS-1$
        {"4202", "March"},  //$NON-NLS-1$
        {"4203", "April"},  //$NON-NLS-1$
        {"4204", "May"},  //$NON-NLS-1$
        {"4205", "June"},    //$NON-NLS-1$
        {"4206", "July"},    //$NON-NLS-1$
        {"4207", "August"},    //$NON-NLS-1$
        {"4208", "September"},  //$NON-NLS-1$
        {"4209", "October"},  //$NON-NLS-1$
        {"4210", "November"},    //$NON-NLS-1$
        {"4211", "December"},    //$NON-NLS-1$
        {"4212", "Jan"},     //$NON-NLS-1$
        {"4213", "Feb"},    //$NON-NLS-1$
        {"4214", "Mar"},   //$NON-NLS-1$
        {"4215", "Apr"},   //$NON-NLS-1$
        {"4216", "May"}, //$NON-NLS-1$
        {"4217", "Jun"},    //$NON-NLS-1$
        {"4218", "Jul"},    //$NON-NLS-1$
        {"4219", "Aug"},  //$NON-NLS-1$
        {"4220", "Sep"},   //$NON-NLS-1$
        {"4221", "Oct"}, //$NON-NLS-1$
        {"4222", "Nov"},    //$NON-NLS-1$
        {"4223", "Dec"},    //$NON-NLS-1$
        {"4224", "J"},   //$NON-NLS-1$
        {"4225", "F"},  //$NON-NLS-1$
        {"4226", "M"}, //$NON-NLS-1$
        {"4227", "A"}, //$NON-NLS-1$
        {"4228", "M"},   //$NON-NLS-1$
        {"4229", "J"},  //$NON-NLS-1$
        {"4230", "J"},  //$NON-NLS-1$
        {"4231", "A"},    //$NON-NLS-1$
        {"4232", "S"}, //$NON-NLS-1$
        {"4233", "O"},   //$NON-NLS-1$
        {"4234", "N"},  //$NON-NLS-1$
        {"4235", "D"},  //$NON-NLS-1$
        {"12000", "Monday"},  //$NON-NLS-1$
        {"12001", "Tuesday"},    //$NON-NLS-1$
        {"12002", "Wednesday"},    //$NON-NLS-1$
        {"12003", "Thursday"},  //$NON-NLS-1$
        {"12004", "Friday"},  //$NON-NLS-1$
        {"12005", "Saturday"},  //$NON-NLS-1$
        {"12006", "Sunday"},  //$NON-NLS-1$
        {"12007", "Weekday"},    //$NON-NLS-1$
        {"12008", "Week-ends"},  //$NON-NLS-1$
        {"12009", "Holidays"},   //$NON-NLS-1$
        {"12010", "Vacation"},  //$NON-NLS-1$
        {"12011", "Days of absence"},  //$NON-NLS-1$
        {"4236", "Monday"}, //$NON-NLS-1$
        {"4237", "Tuesday"},   //$NON-NLS-1$
        {"4238", "Wednesday"},   //$NON-NLS-1$
        {"4239", "Thursday"}, //$NON-NLS-1$
        {"4240", "Friday"}, //$NON-NLS-1$
        {"4241", "Saturday"}, //$NON-NLS-1$
        {"4242", "Sunday"}, //$NON-NLS-1$
        {"4243", "Mo"}, //$NON-NLS-1$
        {"4244", "Tu"},    //$NON-NLS-1$
        {"4245", "We"},  //$NON-NLS-1$
        {"4246", "Th"},   //$NON-NLS-1$
        {"4247", "Fr"}, //$NON-NLS-1$
        {"4248", "Sa"},   //$NON-NLS-1$
        {"4249", "Su"}, //$NON-NLS-1$
        {"4250", "M"},  //$NON-NLS-1$
        {"4251", "T"}, //$NON-NLS-1$
        {"4252", "W"},   //$NON-NLS-1$
        {"4253", "T"},    //$NON-NLS-1$
        {"4254", "F"},  //$NON-NLS-1$
        {"4255", "S"},    //$NON-NLS-1$
        {"4256", "S"},  //$NON-NLS-1$
        {"4271", "Week"},  //$NON-NLS-1$
        {"210000", "CW"},  //$NON-NLS-1$
        {"4257", "Year(s)"}, //$NON-NLS-1$
        {"4258", "Quarter(s)"},    //$NON-NLS-1$
        {"4259", "Month(s)"},    //$NON-NLS-1$
        {"4260", "Week(s)"},  //$NON-NLS-1$
        {"4261", "Day(s)"},    //$NON-NLS-1$
        {"4262", "Hour(s)"},  //$NON-NLS-1$
        {"4263", "Minute(s)"},  //$NON-NLS-1$
        {"4264", "Second(s)"},  //$NON-NLS-1$
        {"4265", "Working-time"},    //$NON-NLS-1$
        {"4000", "YYYY;0;0"},  //$NON-NLS-1$
        {"4001", "'YY;0;1"},   //$NON-NLS-1$
        {"4053", "Q yyyy;1;52"}, //$NON-NLS-1$
        {"4054", "Q 'yy;1;53"}, //$NON-NLS-1$
        {"4055", "q.yyyy;1;54"},  //$NON-NLS-1$
        {"4056", "q.yy;1;55"},    //$NON-NLS-1$
        {"4002", "Month, yyyy;2;2"},  //$NON-NLS-1$
        {"4003", "Mon, 'yy;2;3"},    //$NON-NLS-1$
        {"4004", "Month;2;4"},   //$NON-NLS-1$
        {"4005", "Mon;2;5"},    //$NON-NLS-1$
        {"4006", "M;2;6"},    //$NON-NLS-1$
        {"4007", "m;2;7"},    //$NON-NLS-1$
        {"4097", "Locale-Date;2;61"},  //$NON-NLS-1$
        {"4008", "dd. Month yyyy;3;8"}, //$NON-NLS-1$
        {"4009", "dd. Month 'yy;3;9"}, //$NON-NLS-1$
        {"4010", "dd. Mon;3;10"},   //$NON-NLS-1$
        {"4011", "dd. M;3;11"},   //$NON-NLS-1$
        {"4012", "d.m.;3;12"},  //$NON-NLS-1$
        {"4013", "ww, dd. - dd. Month;3;13"},    //$NON-NLS-1$
        {"4014", "ww, dd.mm. - dd.mm.;3;14"},  //$NON-NLS-1$
        {"4015", "ww, dd.mm. - dd.mm.yyyy;3;15"},   //$NON-NLS-1$
        {"4016", "ww, dd.mm. - dd.mm.yy;3;16"}, //$NON-NLS-1$
        {"4017", "w. Week;3;17"}, //$NON-NLS-1$
        {"4018", "w;3;18"},    //$NON-NLS-1$
        {"4019", "Windows-Date;3;19"},  //$NON-NLS-1$
        {"4059", "CW w;3;58"},  //$NON-NLS-1$
        {"4098", "Locale-Date;3;60"},  //$NON-NLS-1$
        {"4020", "Da dd. Mon 'jj;4;20"},   //$NON-NLS-1$
        {"4021", "Da dd. Mon;4;21"},   //$NON-NLS-1$
        {"4022", "dd. Mon 'jj;4;22"},   //$NON-NLS-1$
        {"4023", "dd. Mon;4;23"},    //$NON-NLS-1$
        {"4024", "Day (Holidays);4;24"},  //$NON-NLS-1$
        {"4025", "Da;4;25"},   //$NON-NLS-1$
        {"4026", "D;4;26"},  //$NON-NLS-1$
        {"4027", "dd.mm.yyyy;4;27"},  //$NON-NLS-1$
        {"4028", "Da, dd.mm.yy;4;28"},  //$NON-NLS-1$
        {"4029", "Day, dd.mm.yyyy;4;29"},    //$NON-NLS-1$
        {"4030", "dd.mm.yy;4;30"},  //$NON-NLS-1$
        {"4031", "Day;4;31"}, //$NON-NLS-1$
        {"4032", "ddd, dd.mm.yy;4;32"},    //$NON-NLS-1$
        {"4033", "ddd yyyy;4;33"},   //$NON-NLS-1$
        {"4034", "ddd 'yy;4;34"},  //$NON-NLS-1$
        {"4035", "ddd;4;35"}, //$NON-NLS-1$
        {"4036", "Windows-Date;4;36"},    //$NON-NLS-1$
        {"4050", "dd;4;50"},    //$NON-NLS-1$
        {"4051", "dd.mm;4;59"}, //$NON-NLS-1$
        {"4096", "Locale-Date;4;62"},  //$NON-NLS-1$
        {"4037", "Da dd.mm.yy hh:mm;5;37"},   //$NON-NLS-1$
        {"4038", "dd.mm.yy hh:mm;5;38"},   //$NON-NLS-1$
        {"4039", "Day hh:mm;5;39"},  //$NON-NLS-1$
        {"4040", "Da hh:mm;5;40"},   //$NON-NLS-1$
        {"4041", "Da dd. Mon, hh am;5;41"},  //$NON-NLS-1$
        {"4042", "dd. Mon, hh am;5;42"},  //$NON-NLS-1$
        {"4043", "Da Mon, hh am;5;43"},  //$NON-NLS-1$
        {"4044", "hh am;5;44"},   //$NON-NLS-1$
        {"4045", "hh;5;45"},  //$NON-NLS-1$
        {"4046", "Win.-Date and -Time;5;46"},   //$NON-NLS-1$
        {"4047", "Windows-Time;5;47"},  //$NON-NLS-1$
        {"4048", "hh:mm;5;48"},   //$NON-NLS-1$
        {"4049", "hh:mm:ss;5;49"},  //$NON-NLS-1$
        {"4052", "mm;6;51"},   //$NON-NLS-1$
        {"4057", "mm:ss;6;56"},    //$NON-NLS-1$
        {"4058", "ss;6;57"},  //$NON-NLS-1$
        {"4099", "51"},    //$NON-NLS-1$
    };

    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents(){
        return contents;
    }
}
