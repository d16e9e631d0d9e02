package com.ralvovel.common.utils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomUtils {

    private static final String CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random random = new SecureRandom();

    /**
     * Letters and digits, length characters long.
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }
        return sb.toString();
    }

    /**
     * count distinct indexes below size, in random order; all of them when count exceeds size.
     */
    public static List<Integer> randomPosition(int count, int size) {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            indexes.add(i);
        }
        List<Integer> positions = new ArrayList<>();
        while (positions.size() < count && !indexes.isEmpty()) {
            positions.add(indexes.remove(random.nextInt(indexes.size())));
        }
        return positions;
    }

    /**
     * The items of data at the given indexes, in that order.
     */
    public static <T> ArrayList<T> randomData(List<Integer> positions, List<T> data) {
        ArrayList<T> result = new ArrayList<>();
        for (Integer position : positions) {
            result.add(data.get(position));
        }
        return result;
    }

    /**
     * The items of data that are not in eliminate, in their order.
     */
    public static <T> List<T> eliminateData(List<T> data, List<T> eliminate) {
        List<T> result = new ArrayList<>(data);
        result.removeAll(eliminate);
        return result;
    }
}
