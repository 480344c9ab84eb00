/*
 * Holds a flat set of named int constants in one non-instantiable holder class, for other code to
 * refer to by name instead of writing the raw numbers. The value written for each constant repeats
 * the digits in its name, and the declarations are in no numeric order, so finding a value means
 * searching the file rather than scanning a range. Most constants are compile-time constants, so
 * javac copies their values into any class that reads them. Three are blank finals set in the
 * static initializer, and callers read those from this class at run time.
 */
package app.binding3;

/**
 * The class is final and has only static members, so nothing can subclass it or add per-instance
 * state; every member is read as ResourceIds.NAME and no object is involved.
 */
public final class ResourceIds {

    /**
     * Each declaration here has a constant initializer, which makes it a compile-time constant:
     * callers get the literal value built into their own class files, so changing a value here has
     * no effect on a caller until that caller is also recompiled.
     */
    public final static int ID_2131297395 = 2131297395;

    public final static int ID_2131296825 = 2131296825;

    public final static int ID_2131296933 = 2131296933;

    public final static int ID_2131297366 = 2131297366;

    public final static int ID_2131297213 = 2131297213;

    public final static int ID_2131296881 = 2131296881;

    public final static int ID_2131296995 = 2131296995;

    public final static int ID_2131296965 = 2131296965;

    public final static int ID_2131297219 = 2131297219;

    public final static int ID_2131296816 = 2131296816;

    public final static int ID_2131296858 = 2131296858;

    public final static int ID_2131296902 = 2131296902;

    public final static int ID_2131297175 = 2131297175;

    public final static int ID_2131297043 = 2131297043;

    public final static int ID_2131297258 = 2131297258;

    public final static int ID_2131297327 = 2131297327;

    public final static int ID_2131297343 = 2131297343;

    public final static int ID_2131297946 = 2131297946;

    public final static int ID_2131297177 = 2131297177;

    public final static int ID_2131297152 = 2131297152;

    public final static int ID_2131297014 = 2131297014;

    public final static int ID_2131297257 = 2131297257;

    public final static int ID_2131297410 = 2131297410;

    public final static int ID_2131297947 = 2131297947;

    public final static int ID_2131297173 = 2131297173;

    public final static int ID_2131297238 = 2131297238;

    public final static int ID_2131297247 = 2131297247;

    public final static int ID_2131297020 = 2131297020;

    public final static int ID_2131296913 = 2131296913;

    public final static int ID_2131297049 = 2131297049;

    public final static int ID_2131297156 = 2131297156;

    public final static int ID_2131296917 = 2131296917;

    public final static int ID_2131297161 = 2131297161;

    public final static int ID_2131297345 = 2131297345;

    public final static int ID_2131297424 = 2131297424;

    public final static int ID_2131297277 = 2131297277;

    public final static int ID_2131297434 = 2131297434;

    public final static int ID_2131297061 = 2131297061;

    public final static int ID_2131296982 = 2131296982;

    public final static int ID_2131297129 = 2131297129;

    public final static int ID_2131297167 = 2131297167;

    public final static int ID_2131297150 = 2131297150;

    public final static int ID_2131297009 = 2131297009;

    public final static int ID_2131296877 = 2131296877;

    public final static int ID_2131297091 = 2131297091;

    public final static int ID_2131297125 = 2131297125;

    public final static int ID_2131297259 = 2131297259;

    public final static int ID_2131297390 = 2131297390;

    public final static int ID_2131297151 = 2131297151;

    public final static int ID_2131297100 = 2131297100;

    public final static int ID_2131297951 = 2131297951;

    public final static int ID_2131296821 = 2131296821;

    public final static int ID_2131297325 = 2131297325;

    public final static int ID_2131296806 = 2131296806;

    public final static int ID_2131297096 = 2131297096;

    public final static int ID_2131296819 = 2131296819;

    public final static int ID_2131297027 = 2131297027;

    public final static int ID_2131297341 = 2131297341;

    public final static int ID_2131297284 = 2131297284;

    public final static int ID_2131297346 = 2131297346;

    public final static int ID_2131297057 = 2131297057;

    public final static int ID_2131296962 = 2131296962;

    public final static int ID_2131297053 = 2131297053;

    public final static int ID_2131297409 = 2131297409;

    public final static int ID_2131297228 = 2131297228;

    public final static int ID_2131296897 = 2131296897;

    public final static int ID_2131297264 = 2131297264;

    /**
     * This is the largest value in the class, 2131298041; the smallest is 2131296803. Both are
     * well under Integer.MAX_VALUE (2147483647), so every value fits a signed int without overflow
     * or a negative wrap.
     */
    public final static int ID_2131298041 = 2131298041;

    public final static int ID_2131296966 = 2131296966;

    public final static int ID_2131296908 = 2131296908;

    public final static int ID_2131297384 = 2131297384;

    public final static int ID_2131296817 = 2131296817;

    public final static int ID_2131297069 = 2131297069;

    public final static int ID_2131297275 = 2131297275;

    public final static int ID_2131297006 = 2131297006;

    public final static int ID_2131297127 = 2131297127;

    public final static int ID_2131297444 = 2131297444;

    public final static int ID_2131296894 = 2131296894;

    public final static int ID_2131296914 = 2131296914;

    public final static int ID_2131296980 = 2131296980;

    public final static int ID_2131297299 = 2131297299;

    public final static int ID_2131296906 = 2131296906;

    public final static int ID_2131297189 = 2131297189;

    public final static int ID_2131297222 = 2131297222;

    public final static int ID_2131296998 = 2131296998;

    public final static int ID_2131297085 = 2131297085;

    public final static int ID_2131297427 = 2131297427;

    public final static int ID_2131297136 = 2131297136;

    public final static int ID_2131296812 = 2131296812;

    public final static int ID_2131296859 = 2131296859;

    public final static int ID_2131297286 = 2131297286;

    public final static int ID_2131296924 = 2131296924;

    public final static int ID_2131297197 = 2131297197;

    public final static int ID_2131296827 = 2131296827;

    public final static int ID_2131296981 = 2131296981;

    public final static int ID_2131296986 = 2131296986;

    public final static int ID_2131296925 = 2131296925;

    public final static int ID_2131297375 = 2131297375;

    public final static int ID_2131297174 = 2131297174;

    public final static int ID_2131297147 = 2131297147;

    /**
     * 2131297944 belongs to a run of twelve consecutive values, 2131297942 through 2131297953,
     * whose members are spread through the file rather than declared together.
     */
    public final static int ID_2131297944 = 2131297944;

    public final static int ID_2131296990 = 2131296990;

    public final static int ID_2131296907 = 2131296907;

    public final static int ID_2131296889 = 2131296889;

    public final static int ID_2131297036 = 2131297036;

    public final static int ID_2131297358 = 2131297358;

    public final static int ID_2131296978 = 2131296978;

    public final static int ID_2131296915 = 2131296915;

    public final static int ID_2131297201 = 2131297201;

    public final static int ID_2131296861 = 2131296861;

    public final static int ID_2131297195 = 2131297195;

    public final static int ID_2131296939 = 2131296939;

    public final static int ID_2131296934 = 2131296934;

    public final static int ID_2131297159 = 2131297159;

    public final static int ID_2131297040 = 2131297040;

    public final static int ID_2131296941 = 2131296941;

    public final static int ID_2131297306 = 2131297306;

    public final static int ID_2131297431 = 2131297431;

    public final static int ID_2131297398 = 2131297398;

    public final static int ID_2131296837 = 2131296837;

    public final static int ID_2131297012 = 2131297012;

    public final static int ID_2131297253 = 2131297253;

    public final static int ID_2131297417 = 2131297417;

    public final static int ID_2131296815 = 2131296815;

    public final static int ID_2131297121 = 2131297121;

    public final static int ID_2131297218 = 2131297218;

    public final static int ID_2131296940 = 2131296940;

    public final static int ID_2131297388 = 2131297388;

    public final static int ID_2131297135 = 2131297135;

    public final static int ID_2131297172 = 2131297172;

    public final static int ID_2131297278 = 2131297278;

    public final static int ID_2131297072 = 2131297072;

    public final static int ID_2131297108 = 2131297108;

    public final static int ID_2131296937 = 2131296937;

    public final static int ID_2131296928 = 2131296928;

    public final static int ID_2131297355 = 2131297355;

    public final static int ID_2131297236 = 2131297236;

    public final static int ID_2131297418 = 2131297418;

    public final static int ID_2131297382 = 2131297382;

    public final static int ID_2131297169 = 2131297169;

    public final static int ID_2131297144 = 2131297144;

    public final static int ID_2131296938 = 2131296938;

    public final static int ID_2131297024 = 2131297024;

    public final static int ID_2131297445 = 2131297445;

    public final static int ID_2131297092 = 2131297092;

    public final static int ID_2131297117 = 2131297117;

    public final static int ID_2131296826 = 2131296826;

    public final static int ID_2131297205 = 2131297205;

    public final static int ID_2131297403 = 2131297403;

    public final static int ID_2131297090 = 2131297090;

    public final static int ID_2131297227 = 2131297227;

    public final static int ID_2131297155 = 2131297155;

    public final static int ID_2131297110 = 2131297110;

    public final static int ID_2131296849 = 2131296849;

    public final static int ID_2131297233 = 2131297233;

    public final static int ID_2131297344 = 2131297344;

    public final static int ID_2131297331 = 2131297331;

    public final static int ID_2131297330 = 2131297330;

    public final static int ID_2131296848 = 2131296848;

    public final static int ID_2131297077 = 2131297077;

    public final static int ID_2131297059 = 2131297059;

    public final static int ID_2131297442 = 2131297442;

    public final static int ID_2131297419 = 2131297419;

    public final static int ID_2131297184 = 2131297184;

    public final static int ID_2131297192 = 2131297192;

    public final static int ID_2131297241 = 2131297241;

    public final static int ID_2131297103 = 2131297103;

    public final static int ID_2131296997 = 2131296997;

    public final static int ID_2131297359 = 2131297359;

    public final static int ID_2131297260 = 2131297260;

    public final static int ID_2131297239 = 2131297239;

    public final static int ID_2131297391 = 2131297391;

    public final static int ID_2131296989 = 2131296989;

    public final static int ID_2131296820 = 2131296820;

    public final static int ID_2131297401 = 2131297401;

    public final static int ID_2131297272 = 2131297272;

    public final static int ID_2131296886 = 2131296886;

    public final static int ID_2131296963 = 2131296963;

    public final static int ID_2131297416 = 2131297416;

    public final static int ID_2131297037 = 2131297037;

    public final static int ID_2131296875 = 2131296875;

    public final static int ID_2131297079 = 2131297079;

    public final static int ID_2131297339 = 2131297339;

    public final static int ID_2131297200 = 2131297200;

    public final static int ID_2131297300 = 2131297300;

    public final static int ID_2131297065 = 2131297065;

    public final static int ID_2131297132 = 2131297132;

    public final static int ID_2131296921 = 2131296921;

    public final static int ID_2131297460 = 2131297460;

    public final static int ID_2131296854 = 2131296854;

    public final static int ID_2131297163 = 2131297163;

    public final static int ID_2131297214 = 2131297214;

    public final static int ID_2131296855 = 2131296855;

    public final static int ID_2131297435 = 2131297435;

    public final static int ID_2131297246 = 2131297246;

    public final static int ID_2131296983 = 2131296983;

    public final static int ID_2131297206 = 2131297206;

    public final static int ID_2131296993 = 2131296993;

    public final static int ID_2131296957 = 2131296957;

    public final static int ID_2131296899 = 2131296899;

    public final static int ID_2131296808 = 2131296808;

    public final static int ID_2131297034 = 2131297034;

    public final static int ID_2131296920 = 2131296920;

    public final static int ID_2131296853 = 2131296853;

    public final static int ID_2131297016 = 2131297016;

    public final static int ID_2131297348 = 2131297348;

    public final static int ID_2131297019 = 2131297019;

    public final static int ID_2131296909 = 2131296909;

    public final static int ID_2131296960 = 2131296960;

    public final static int ID_2131297351 = 2131297351;

    public final static int ID_2131297267 = 2131297267;

    public final static int ID_2131297023 = 2131297023;

    public final static int ID_2131296846 = 2131296846;

    public final static int ID_2131297028 = 2131297028;

    public final static int ID_2131297266 = 2131297266;

    public final static int ID_2131297130 = 2131297130;

    public final static int ID_2131297199 = 2131297199;

    public final static int ID_2131297235 = 2131297235;

    public final static int ID_2131296988 = 2131296988;

    public final static int ID_2131297165 = 2131297165;

    public final static int ID_2131297433 = 2131297433;

    public final static int ID_2131297379 = 2131297379;

    public final static int ID_2131296814 = 2131296814;

    /**
     * 2131297708 belongs to the run 2131297705 through 2131297712. In that run, 2131297709,
     * 2131297710 and 2131297711 are set at class initialization, while the other five are ordinary
     * compile-time constants like the rest of the file.
     */
    public final static int ID_2131297708 = 2131297708;

    public final static int ID_2131297280 = 2131297280;

    public final static int ID_2131297089 = 2131297089;

    public final static int ID_2131297276 = 2131297276;

    public final static int ID_2131297017 = 2131297017;

    public final static int ID_2131296805 = 2131296805;

    public final static int ID_2131297347 = 2131297347;

    public final static int ID_2131297191 = 2131297191;

    public final static int ID_2131297380 = 2131297380;

    public final static int ID_2131297310 = 2131297310;

    public final static int ID_2131297452 = 2131297452;

    public final static int ID_2131297407 = 2131297407;

    public final static int ID_2131296879 = 2131296879;

    public final static int ID_2131297449 = 2131297449;

    public final static int ID_2131296885 = 2131296885;

    public final static int ID_2131297114 = 2131297114;

    public final static int ID_2131297457 = 2131297457;

    public final static int ID_2131297950 = 2131297950;

    public final static int ID_2131297397 = 2131297397;

    public final static int ID_2131296935 = 2131296935;

    public final static int ID_2131297365 = 2131297365;

    public final static int ID_2131296845 = 2131296845;

    public final static int ID_2131297083 = 2131297083;

    public final static int ID_2131297295 = 2131297295;

    public final static int ID_2131297004 = 2131297004;

    public final static int ID_2131297047 = 2131297047;

    public final static int ID_2131297311 = 2131297311;

    public final static int ID_2131297447 = 2131297447;

    public final static int ID_2131297118 = 2131297118;

    public final static int ID_2131296964 = 2131296964;

    public final static int ID_2131296979 = 2131296979;

    public final static int ID_2131297454 = 2131297454;

    public final static int ID_2131296918 = 2131296918;

    public final static int ID_2131297080 = 2131297080;

    public final static int ID_2131297443 = 2131297443;

    public final static int ID_2131296818 = 2131296818;

    public final static int ID_2131297146 = 2131297146;

    public final static int ID_2131297436 = 2131297436;

    public final static int ID_2131297378 = 2131297378;

    public final static int ID_2131297282 = 2131297282;

    public final static int ID_2131297148 = 2131297148;

    public final static int ID_2131296932 = 2131296932;

    public final static int ID_2131297414 = 2131297414;

    public final static int ID_2131297283 = 2131297283;

    public final static int ID_2131297441 = 2131297441;

    public final static int ID_2131296919 = 2131296919;

    public final static int ID_2131297164 = 2131297164;

    public final static int ID_2131297362 = 2131297362;

    public final static int ID_2131297099 = 2131297099;

    public final static int ID_2131297168 = 2131297168;

    public final static int ID_2131296830 = 2131296830;

    public final static int ID_2131297208 = 2131297208;

    public final static int ID_2131297363 = 2131297363;

    public final static int ID_2131297223 = 2131297223;

    public final static int ID_2131297190 = 2131297190;

    public final static int ID_2131297240 = 2131297240;

    public final static int ID_2131297262 = 2131297262;

    public final static int ID_2131297134 = 2131297134;

    public final static int ID_2131297402 = 2131297402;

    public final static int ID_2131296842 = 2131296842;

    public final static int ID_2131297367 = 2131297367;

    public final static int ID_2131297029 = 2131297029;

    public final static int ID_2131297279 = 2131297279;

    public final static int ID_2131297226 = 2131297226;

    public final static int ID_2131297413 = 2131297413;

    public final static int ID_2131297050 = 2131297050;

    public final static int ID_2131297328 = 2131297328;

    public final static int ID_2131297356 = 2131297356;

    public final static int ID_2131297087 = 2131297087;

    public final static int ID_2131296999 = 2131296999;

    public final static int ID_2131297106 = 2131297106;

    public final static int ID_2131297393 = 2131297393;

    public final static int ID_2131297154 = 2131297154;

    public final static int ID_2131297171 = 2131297171;

    public final static int ID_2131296929 = 2131296929;

    public final static int ID_2131297137 = 2131297137;

    public final static int ID_2131296829 = 2131296829;

    public final static int ID_2131296840 = 2131296840;

    public final static int ID_2131297063 = 2131297063;

    public final static int ID_2131297212 = 2131297212;

    public final static int ID_2131296970 = 2131296970;

    public final static int ID_2131297196 = 2131297196;

    public final static int ID_2131297456 = 2131297456;

    public final static int ID_2131297446 = 2131297446;

    public final static int ID_2131297093 = 2131297093;

    public final static int ID_2131296841 = 2131296841;

    public final static int ID_2131297075 = 2131297075;

    public final static int ID_2131297166 = 2131297166;

    public final static int ID_2131296927 = 2131296927;

    public final static int ID_2131296942 = 2131296942;

    public final static int ID_2131297376 = 2131297376;

    public final static int ID_2131297094 = 2131297094;

    public final static int ID_2131297198 = 2131297198;

    public final static int ID_2131297429 = 2131297429;

    public final static int ID_2131297178 = 2131297178;

    public final static int ID_2131297245 = 2131297245;

    public final static int ID_2131296843 = 2131296843;

    public final static int ID_2131297415 = 2131297415;

    public final static int ID_2131297221 = 2131297221;

    public final static int ID_2131297298 = 2131297298;

    public final static int ID_2131297269 = 2131297269;

    public final static int ID_2131296887 = 2131296887;

    public final static int ID_2131297203 = 2131297203;

    public final static int ID_2131297270 = 2131297270;

    public final static int ID_2131297209 = 2131297209;

    /**
     * A blank final with no initializer here, so the language requires exactly one assignment in
     * the static block below; removing that assignment, or adding a second one, is a compile
     * error. Because this field is not a constant expression, it cannot serve as a switch case
     * label or an annotation element value, unlike its neighbours.
     */
    public final static int ID_2131297709;

    public final static int ID_2131296936 = 2131296936;

    public final static int ID_2131296930 = 2131296930;

    public final static int ID_2131297048 = 2131297048;

    public final static int ID_2131296811 = 2131296811;

    public final static int ID_2131296823 = 2131296823;

    public final static int ID_2131297305 = 2131297305;

    public final static int ID_2131297182 = 2131297182;

    public final static int ID_2131296852 = 2131296852;

    public final static int ID_2131296856 = 2131296856;

    public final static int ID_2131297451 = 2131297451;

    public final static int ID_2131297143 = 2131297143;

    public final static int ID_2131297124 = 2131297124;

    public final static int ID_2131297010 = 2131297010;

    public final static int ID_2131297088 = 2131297088;

    public final static int ID_2131296834 = 2131296834;

    public final static int ID_2131297373 = 2131297373;

    public final static int ID_2131297042 = 2131297042;

    public final static int ID_2131297252 = 2131297252;

    public final static int ID_2131297455 = 2131297455;

    public final static int ID_2131297271 = 2131297271;

    public final static int ID_2131297450 = 2131297450;

    public final static int ID_2131297420 = 2131297420;

    public final static int ID_2131297421 = 2131297421;

    public final static int ID_2131297425 = 2131297425;

    public final static int ID_2131296968 = 2131296968;

    public final static int ID_2131296896 = 2131296896;

    public final static int ID_2131296992 = 2131296992;

    public final static int ID_2131297458 = 2131297458;

    public final static int ID_2131297296 = 2131297296;

    public final static int ID_2131296835 = 2131296835;

    public final static int ID_2131297181 = 2131297181;

    public final static int ID_2131297229 = 2131297229;

    public final static int ID_2131297440 = 2131297440;

    public final static int ID_2131297187 = 2131297187;

    public final static int ID_2131297949 = 2131297949;

    public final static int ID_2131297005 = 2131297005;

    public final static int ID_2131297105 = 2131297105;

    public final static int ID_2131296824 = 2131296824;

    public final static int ID_2131297158 = 2131297158;

    public final static int ID_2131297153 = 2131297153;

    public final static int ID_2131297274 = 2131297274;

    public final static int ID_2131296883 = 2131296883;

    public final static int ID_2131297396 = 2131297396;

    public final static int ID_2131297309 = 2131297309;

    public final static int ID_2131297194 = 2131297194;

    public final static int ID_2131297254 = 2131297254;

    public final static int ID_2131297086 = 2131297086;

    public final static int ID_2131297374 = 2131297374;

    public final static int ID_2131297045 = 2131297045;

    public final static int ID_2131296809 = 2131296809;

    /**
     * 2131297706 is one of the five members of the 2131297705 to 2131297712 run that keep a
     * constant initializer, so callers inline it even though nearby values in the run are not
     * inlined.
     */
    public final static int ID_2131297706 = 2131297706;

    public final static int ID_2131297265 = 2131297265;

    public final static int ID_2131296923 = 2131296923;

    public final static int ID_2131296967 = 2131296967;

    public final static int ID_2131297404 = 2131297404;

    public final static int ID_2131297126 = 2131297126;

    public final static int ID_2131297952 = 2131297952;

    public final static int ID_2131297428 = 2131297428;

    public final static int ID_2131297360 = 2131297360;

    public final static int ID_2131297123 = 2131297123;

    public final static int ID_2131297217 = 2131297217;

    public final static int ID_2131297357 = 2131297357;

    public final static int ID_2131297368 = 2131297368;

    public final static int ID_2131296813 = 2131296813;

    public final static int ID_2131296888 = 2131296888;

    public final static int ID_2131297179 = 2131297179;

    public final static int ID_2131296832 = 2131296832;

    public final static int ID_2131297095 = 2131297095;

    public final static int ID_2131297215 = 2131297215;

    public final static int ID_2131297098 = 2131297098;

    public final static int ID_2131297210 = 2131297210;

    public final static int ID_2131297340 = 2131297340;

    public final static int ID_2131297387 = 2131297387;

    /**
     * Another blank final that gets its value in the static block. The first time another class
     * reads this field, the JVM initializes ResourceIds and runs that block before the read, so
     * the caller sees 2131297710 and not the default 0.
     */
    public final static int ID_2131297710;

    public final static int ID_2131297109 = 2131297109;

    public final static int ID_2131297234 = 2131297234;

    public final static int ID_2131297186 = 2131297186;

    public final static int ID_2131296931 = 2131296931;

    /**
     * 2131297712 is the top of the 2131297705 run and is a plain compile-time constant. Only the
     * three fields assigned in the static block behave differently from it.
     */
    public final static int ID_2131297712 = 2131297712;

    public final static int ID_2131297111 = 2131297111;

    public final static int ID_2131297273 = 2131297273;

    public final static int ID_2131297297 = 2131297297;

    public final static int ID_2131297250 = 2131297250;

    public final static int ID_2131296863 = 2131296863;

    public final static int ID_2131297033 = 2131297033;

    public final static int ID_2131297055 = 2131297055;

    public final static int ID_2131297067 = 2131297067;

    public final static int ID_2131297268 = 2131297268;

    public final static int ID_2131297176 = 2131297176;

    public final static int ID_2131297439 = 2131297439;

    public final static int ID_2131297323 = 2131297323;

    public final static int ID_2131297046 = 2131297046;

    public final static int ID_2131296969 = 2131296969;

    public final static int ID_2131297112 = 2131297112;

    public final static int ID_2131297204 = 2131297204;

    public final static int ID_2131296882 = 2131296882;

    public final static int ID_2131297394 = 2131297394;

    public final static int ID_2131296945 = 2131296945;

    public final static int ID_2131296987 = 2131296987;

    public final static int ID_2131297140 = 2131297140;

    public final static int ID_2131297230 = 2131297230;

    public final static int ID_2131297381 = 2131297381;

    public final static int ID_2131297000 = 2131297000;

    public final static int ID_2131297220 = 2131297220;

    public final static int ID_2131297138 = 2131297138;

    public final static int ID_2131297120 = 2131297120;

    public final static int ID_2131297459 = 2131297459;

    public final static int ID_2131297122 = 2131297122;

    public final static int ID_2131297225 = 2131297225;

    public final static int ID_2131297119 = 2131297119;

    public final static int ID_2131296876 = 2131296876;

    public final static int ID_2131297948 = 2131297948;

    public final static int ID_2131297202 = 2131297202;

    public final static int ID_2131297389 = 2131297389;

    public final static int ID_2131297707 = 2131297707;

    public final static int ID_2131297332 = 2131297332;

    public final static int ID_2131297383 = 2131297383;

    public final static int ID_2131296991 = 2131296991;

    public final static int ID_2131297107 = 2131297107;

    public final static int ID_2131297372 = 2131297372;

    public final static int ID_2131297082 = 2131297082;

    public final static int ID_2131297242 = 2131297242;

    public final static int ID_2131296984 = 2131296984;

    public final static int ID_2131297943 = 2131297943;

    public final static int ID_2131297307 = 2131297307;

    public final static int ID_2131296880 = 2131296880;

    public final static int ID_2131297115 = 2131297115;

    public final static int ID_2131297007 = 2131297007;

    public final static int ID_2131297145 = 2131297145;

    public final static int ID_2131297044 = 2131297044;

    public final static int ID_2131296892 = 2131296892;

    public final static int ID_2131296904 = 2131296904;

    public final static int ID_2131297945 = 2131297945;

    public final static int ID_2131297426 = 2131297426;

    public final static int ID_2131297051 = 2131297051;

    public final static int ID_2131296901 = 2131296901;

    public final static int ID_2131297157 = 2131297157;

    public final static int ID_2131296884 = 2131296884;

    public final static int ID_2131297408 = 2131297408;

    public final static int ID_2131297018 = 2131297018;

    public final static int ID_2131296912 = 2131296912;

    public final static int ID_2131297074 = 2131297074;

    public final static int ID_2131297141 = 2131297141;

    public final static int ID_2131297942 = 2131297942;

    public final static int ID_2131296903 = 2131296903;

    public final static int ID_2131296844 = 2131296844;

    public final static int ID_2131297180 = 2131297180;

    public final static int ID_2131297248 = 2131297248;

    public final static int ID_2131297432 = 2131297432;

    public final static int ID_2131297008 = 2131297008;

    public final static int ID_2131297406 = 2131297406;

    public final static int ID_2131297386 = 2131297386;

    public final static int ID_2131297405 = 2131297405;

    public final static int ID_2131297116 = 2131297116;

    public final static int ID_2131297369 = 2131297369;

    public final static int ID_2131297084 = 2131297084;

    public final static int ID_2131297422 = 2131297422;

    /**
     * The third blank final filled in by the static block. Like the other two, its value is
     * fetched from this class at run time, so a new value reaches callers without recompiling
     * them, but those call sites cannot use it where Java demands a constant expression.
     */
    public final static int ID_2131297711;

    public final static int ID_2131297041 = 2131297041;

    public final static int ID_2131297011 = 2131297011;

    public final static int ID_2131297003 = 2131297003;

    public final static int ID_2131296847 = 2131296847;

    public final static int ID_2131296878 = 2131296878;

    public final static int ID_2131297207 = 2131297207;

    public final static int ID_2131297308 = 2131297308;

    public final static int ID_2131296851 = 2131296851;

    public final static int ID_2131297364 = 2131297364;

    public final static int ID_2131297022 = 2131297022;

    public final static int ID_2131297211 = 2131297211;

    public final static int ID_2131297249 = 2131297249;

    public final static int ID_2131296893 = 2131296893;

    public final static int ID_2131297392 = 2131297392;

    public final static int ID_2131297102 = 2131297102;

    public final static int ID_2131297113 = 2131297113;

    public final static int ID_2131297188 = 2131297188;

    public final static int ID_2131297097 = 2131297097;

    public final static int ID_2131297030 = 2131297030;

    public final static int ID_2131297216 = 2131297216;

    public final static int ID_2131297256 = 2131297256;

    public final static int ID_2131297243 = 2131297243;

    public final static int ID_2131297039 = 2131297039;

    public final static int ID_2131297035 = 2131297035;

    public final static int ID_2131297342 = 2131297342;

    public final static int ID_2131297162 = 2131297162;

    public final static int ID_2131296862 = 2131296862;

    public final static int ID_2131297183 = 2131297183;

    public final static int ID_2131297411 = 2131297411;

    public final static int ID_2131297133 = 2131297133;

    public final static int ID_2131297350 = 2131297350;

    public final static int ID_2131297015 = 2131297015;

    public final static int ID_2131296828 = 2131296828;

    public final static int ID_2131297026 = 2131297026;

    public final static int ID_2131296833 = 2131296833;

    public final static int ID_2131297128 = 2131297128;

    public final static int ID_2131296985 = 2131296985;

    public final static int ID_2131296905 = 2131296905;

    public final static int ID_2131296895 = 2131296895;

    public final static int ID_2131297149 = 2131297149;

    public final static int ID_2131296996 = 2131296996;

    public final static int ID_2131296850 = 2131296850;

    public final static int ID_2131297324 = 2131297324;

    public final static int ID_2131296975 = 2131296975;

    public final static int ID_2131296994 = 2131296994;

    public final static int ID_2131297232 = 2131297232;

    public final static int ID_2131297071 = 2131297071;

    public final static int ID_2131296890 = 2131296890;

    public final static int ID_2131297160 = 2131297160;

    public final static int ID_2131297002 = 2131297002;

    public final static int ID_2131296831 = 2131296831;

    public final static int ID_2131297193 = 2131297193;

    public final static int ID_2131296922 = 2131296922;

    public final static int ID_2131297412 = 2131297412;

    public final static int ID_2131297237 = 2131297237;

    public final static int ID_2131296810 = 2131296810;

    public final static int ID_2131297231 = 2131297231;

    public final static int ID_2131296911 = 2131296911;

    public final static int ID_2131297032 = 2131297032;

    public final static int ID_2131297001 = 2131297001;

    public final static int ID_2131297251 = 2131297251;

    public final static int ID_2131296891 = 2131296891;

    public final static int ID_2131296857 = 2131296857;

    /**
     * 2131296803 is the lowest value in the class. Declaration order is unrelated to value, so a
     * new constant can go anywhere in the list without breaking any ordering the code depends on.
     */
    public final static int ID_2131296803 = 2131296803;

    public final static int ID_2131297438 = 2131297438;

    public final static int ID_2131297453 = 2131297453;

    public final static int ID_2131297021 = 2131297021;

    public final static int ID_2131297385 = 2131297385;

    public final static int ID_2131296839 = 2131296839;

    public final static int ID_2131296916 = 2131296916;

    public final static int ID_2131296961 = 2131296961;

    public final static int ID_2131296898 = 2131296898;

    public final static int ID_2131297423 = 2131297423;

    public final static int ID_2131297170 = 2131297170;

    public final static int ID_2131297244 = 2131297244;

    public final static int ID_2131297224 = 2131297224;

    public final static int ID_2131297370 = 2131297370;

    public final static int ID_2131296943 = 2131296943;

    public final static int ID_2131297399 = 2131297399;

    public final static int ID_2131297139 = 2131297139;

    public final static int ID_2131297448 = 2131297448;

    public final static int ID_2131297038 = 2131297038;

    public final static int ID_2131297329 = 2131297329;

    public final static int ID_2131297031 = 2131297031;

    public final static int ID_2131296807 = 2131296807;

    public final static int ID_2131297261 = 2131297261;

    public final static int ID_2131297326 = 2131297326;

    public final static int ID_2131296926 = 2131296926;

    public final static int ID_2131297131 = 2131297131;

    public final static int ID_2131297361 = 2131297361;

    public final static int ID_2131297101 = 2131297101;

    public final static int ID_2131297430 = 2131297430;

    public final static int ID_2131297281 = 2131297281;

    public final static int ID_2131297142 = 2131297142;

    public final static int ID_2131297263 = 2131297263;

    public final static int ID_2131297953 = 2131297953;

    /**
     * 2131297705 is the bottom of the 2131297705 to 2131297712 run, and it keeps a constant
     * initializer.
     */
    public final static int ID_2131297705 = 2131297705;

    public final static int ID_2131297081 = 2131297081;

    public final static int ID_2131297104 = 2131297104;

    public final static int ID_2131297349 = 2131297349;

    public final static int ID_2131297185 = 2131297185;

    public final static int ID_2131296900 = 2131296900;

    public final static int ID_2131297371 = 2131297371;

    public final static int ID_2131297025 = 2131297025;

    public final static int ID_2131297437 = 2131297437;

    public final static int ID_2131297013 = 2131297013;

    public final static int ID_2131297400 = 2131297400;

    public final static int ID_2131296836 = 2131296836;

    // Assigned at class initialization, so these are not inlined as compile-time constants
    static {
        // Each of the three assignments stores the same digits that its field name carries. They
        // do not depend on one another, so their order inside the block does not change any
        // result.
        ID_2131297709 = 2131297709;
        ID_2131297710 = 2131297710;
        ID_2131297711 = 2131297711;
    }

    /**
     * The private, empty constructor stops other classes from creating instances; all access goes
     * through the static fields.
     */
    private ResourceIds() {
    }
}
