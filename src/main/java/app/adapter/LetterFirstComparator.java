package app.adapter;

import java.util.Comparator;

/**
 * Orders names by their pinyin: those starting with a letter first, alphabetically, then the
 * others (the "#" group).
 */
public class LetterFirstComparator implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        boolean letterA = startsWithLetter(a);
        boolean letterB = startsWithLetter(b);
        if (letterA != letterB) {
            return letterA ? -1 : 1;
        }
        return a.compareToIgnoreCase(b);
    }

    public static boolean startsWithLetter(String s) {
        return !s.isEmpty() && Character.toUpperCase(s.charAt(0)) >= 'A' && Character.toUpperCase(s.charAt(0)) <= 'Z';
    }
}
