package app.strings.constants;

import com.xfm.og.StringDecoder;

import static app.util.crypto.StringDecryptKt.decrypt;
import static com.xfm.og.StringDecoder.decode;

// Encoded string constants, decoded once when the class is loaded
public class StringConstants {

    public static String decodedString000 = decrypt(new byte[]{}, 33);

    public static String decodedString127 = decrypt(new byte[]{}, 72);

    public static final String decodedString003 = decode(new byte[]{}, 25);

    public static final String decodedString004 = decode(new byte[]{}, 161);

    public static final String decodedString005 = decrypt(new byte[]{}, 150);

    public static final String decodedString006 = decode(new byte[]{}, 43);

    public static final String decodedString007 = decode(new byte[]{}, 165);

    public static final String decodedString008 = decode(new byte[]{}, 189);

    public static final String decodedString009 = decrypt(new byte[]{}, 195);

    public static final String decodedString010 = decode(new byte[]{}, 157);

    public static final String decodedString011 = decode(new byte[]{}, 203);

    public static final String decodedString012 = decrypt(new byte[]{}, 21);

    public static final String decodedString013 = decrypt(new byte[]{}, 166);

    public static final String decodedString014 = decode(new byte[]{}, 229);

    public static final String decodedString015 = decode(new byte[]{}, 227);

    public static final String decodedString016 = decode(new byte[]{}, 121);

    public static final String decodedString017 = decode(new byte[]{}, 245);

    public static final String decodedString018 = decode(new byte[]{}, 125);

    public static final String decodedString019 = decode(new byte[]{}, 178);

    public static final String decodedString020 = decode(new byte[]{}, 25);

    public static final String decodedString021 = decrypt(new byte[]{}, 122);

    public static final String decodedString022 = decode(new byte[]{}, 4);

    public static final String decodedString023 = decode(new byte[]{}, 217);

    public static final String decodedString024 = decode(new byte[]{}, 221);

    public static final String decodedString025 = decrypt(new byte[]{}, 44);

    public static final String decodedString026 = decrypt(new byte[]{}, 251);

    public static final String decodedString027 = decode(new byte[]{}, 196);

    public static final String decodedString028 = decrypt(new byte[]{}, 42);

    public static final String decodedString029 = decode(new byte[]{}, 72);

    public static final String decodedString030 = decode(new byte[]{}, 139);

    public static final String decodedString031 = decrypt(new byte[]{}, 96);

    public static final String decodedString032 = decode(new byte[]{}, 90);

    public static final String decodedString033 = decode(new byte[]{}, 146);

    public static final String decodedString034 = decrypt(new byte[]{}, 88);

    public static final String decodedString035 = decrypt(new byte[]{}, 178);

    public static final String decodedString036 = decrypt(new byte[]{}, 71);

    public static final String decodedString037 = decrypt(new byte[]{}, 214);

    public static final String decodedString038 = decode(new byte[]{}, 154);

    public static final String decodedString039 = decrypt(new byte[]{}, 148);

    public static final String decodedString040 = decode(new byte[]{}, 11);

    public static final String decodedString041 = decode(new byte[]{}, 182);

    public static final String decodedString042 = decode(new byte[]{}, 128);

    public static final String decodedString043 = decrypt(new byte[]{}, 47);

    public static final String decodedString044 = decode(new byte[]{}, 215);

    public static final String decodedString045 = decrypt(new byte[]{}, 226);

    public static final String decodedString046 = decode(new byte[]{}, 3);

    public static final String decodedString047 = decrypt(new byte[]{}, 169);

    public static final String decodedString048 = decode(new byte[]{}, 231);

    public static final String decodedString049 = decrypt(new byte[]{}, 135);

    public static final String decodedString050 = decode(new byte[]{}, 255);

    public static final String decodedString051 = decrypt(new byte[]{}, 127);

    public static final String decodedString052 = decrypt(new byte[]{}, 76);

    public static final String decodedString053 = decrypt(new byte[]{}, 20);

    public static final String decodedString054 = decrypt(new byte[]{}, 170);

    public static final String decodedString055 = decrypt(new byte[]{}, 235);

    public static final String decodedString056 = decode(new byte[]{}, 93);

    public static final String decodedString057 = decode(new byte[]{}, 88);

    public static final String decodedString058 = decode(new byte[]{}, 185);

    public static final String decodedString059 = decode(new byte[]{}, 10);

    public static final String decodedString060 = decrypt(new byte[]{}, 133);

    public static final String decodedString061 = decrypt(new byte[]{}, 199);

    public static final String decodedString062 = decrypt(new byte[]{}, 8);

    public static final String decodedString063 = decode(new byte[]{}, 102);

    public static final String decodedString064 = decrypt(new byte[]{}, 181);

    public static final String decodedString065 = decrypt(new byte[]{}, 230);

    public static final String decodedString066 = decode(new byte[]{}, 27);

    public static final String decodedString067 = decode(new byte[]{}, 249);

    public static final String decodedString068 = decrypt(new byte[]{}, 101);

    public static final String decodedString069 = decrypt(new byte[]{}, 66);

    public static final String decodedString070 = decode(new byte[]{}, 49);

    public static final String decodedString071 = decode(new byte[]{}, 167);

    public static final String decodedString072 = decode(new byte[]{}, 152);

    public static final String decodedString073 = decode(new byte[]{}, 80);

    public static final String decodedString074 = decode(new byte[]{}, 91);

    public static final String decodedString075 = decode(new byte[]{}, 120);

    public static final String decodedString076 = decrypt(new byte[]{}, 98);

    public static final String decodedString077 = decrypt(new byte[]{}, 102);

    public static final String decodedString078 = decode(new byte[]{}, 144);

    public static final String decodedString079 = decrypt(new byte[]{}, 129);

    public static final String decodedString080 = decode(new byte[]{}, 180);

    public static final String decodedString081 = decode(new byte[]{}, 37);

    public static final String decodedString082 = decode(new byte[]{}, 111);

    public static final String decodedString083 = decode(new byte[]{}, 57);

    public static final String decodedString084 = decrypt(new byte[]{}, 20);

    public static final String decodedString085 = decode(new byte[]{}, 202);

    public static final String decodedString086 = decode(new byte[]{}, 89);

    public static final String decodedString087 = decrypt(new byte[]{}, 31);

    public static final String decodedString088 = decode(new byte[]{}, 139);

    public static final String decodedString089 = decode(new byte[]{}, 122);

    public static final String decodedString090 = decode(new byte[]{}, 145);

    public static final String decodedString091 = decrypt(new byte[]{}, 208);

    public static final String decodedString092 = decrypt(new byte[]{}, 207);

    public static final String decodedString093 = decrypt(new byte[]{}, 165);

    public static final String decodedString094 = decrypt(new byte[]{}, 99);

    public static final String decodedString095 = decrypt(new byte[]{}, 80);

    public static final String decodedString096 = decrypt(new byte[]{}, 202);

    public static final String decodedString097 = decrypt(new byte[]{}, 155);

    public static final String decodedString098 = decrypt(new byte[]{}, 76);

    public static final String decodedString099 = decrypt(new byte[]{}, 38);

    public static final String decodedString100 = decode(new byte[]{}, 148);

    public static final String decodedString101 = decrypt(new byte[]{}, 3);

    public static final String decodedString102 = decode(new byte[]{}, 127);

    public static final String decodedString103 = decode(new byte[]{}, 149);

    public static final String decodedString104 = decrypt(new byte[]{}, 194);

    public static final String decodedString105 = decode(new byte[]{}, 198);

    public static final String decodedString106 = decode(new byte[]{}, 33);

    public static final String decodedString107 = decrypt(new byte[]{}, 164);

    public static final String decodedString108 = decode(new byte[]{}, 207);

    public static final String decodedString109 = decrypt(new byte[]{}, 216);

    public static final String decodedString110 = decode(new byte[]{}, 63);

    public static final String decodedString111 = decode(new byte[]{}, 255);

    public static final String decodedString112 = decode(new byte[]{}, 131);

    public static final String decodedString113 = decode(new byte[]{}, 136);

    public static final String decodedString114 = decode(new byte[]{}, 119);

    public static final String decodedString115 = decrypt(new byte[]{}, 21);

    public static final String decodedString116 = decrypt(new byte[]{}, 199);

    public static final String decodedString117 = decrypt(new byte[]{}, 226);

    public static final String decodedString118 = decrypt(new byte[]{}, 235);

    public static final String decodedString119 = decode(new byte[]{}, 224);

    public static final String decodedString120 = decode(new byte[]{}, 95);

    public static final String decodedString121 = decode(new byte[]{}, 28);

    public static final String decodedString122 = decode(new byte[]{}, 71);

    public static final String decodedString123 = decode(new byte[]{}, 58);

    public static final String decodedString124 = decrypt(new byte[]{}, 184);

    public static final String decodedString125 = decrypt(new byte[]{}, 241);

    public static final String decodedString126 = decrypt(new byte[]{}, 250);

    /** Values that stand in while the server's own are unknown: the API domain and the version code. */
    public static final class FallbackKeys {
        public static String domain = "";
        public static String versionCode = "";

        private FallbackKeys() {
        }
    }
}
