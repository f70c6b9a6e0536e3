/*
 * Maps the device's default locale language to an integer code. It checks a fixed list of language
 * codes in order and falls back to 3, the same code English gets.
 */
package com.dorlebex.code.util;

import java.util.Locale;

public class LanguageUtil {

    public static int getLanguage(){
        // The code is upper-cased and tested with contains, so the first listed code it contains
        // wins. For example, default locale ja_JP gives "JA" and returns 4, while an unlisted
        // language such as zh falls through to 3.
        String curLanguage = Locale.getDefault().getLanguage().toUpperCase();
        if(curLanguage.contains("EN")){
            return 3;
        }
        if(curLanguage.contains("JA")){
            return 4;
        }
        if(curLanguage.contains("KO")){
            return 5;
        }
        if(curLanguage.contains("FR")){
            return 6;
        }
        if(curLanguage.contains("DE")){
            return 7;
        }
        if(curLanguage.contains("IT")){
            return 8;
        }
        if(curLanguage.contains("ES")){
            return 9;
        }
        if(curLanguage.contains("PT")){
            return 10;
        }
        if(curLanguage.contains("RU")){
            return 11;
        }
        if(curLanguage.contains("VI")){
            return 12;
        }
        if(curLanguage.contains("PL")){
            return 13;
        }
        if(curLanguage.contains("CS")){
            return 14;
        }
        if(curLanguage.contains("HU")){
            return 15;
        }
        if(curLanguage.contains("TR")){
            return 16;
        }
        if(curLanguage.contains("SK")){
            return 17;
        }
        if(curLanguage.contains("NL")){
            return 18;
        }
        if(curLanguage.contains("ET")){
            return 19;
        }
        if(curLanguage.contains("RO")){
            return 20;
        }
        if(curLanguage.contains("HR")){
            return 21;
        }
        return 3;
    }

}
