/*
 * Checks and helpers for arrays, lists and maps that tolerate null: the emptiness and index tests
 * treat null like empty, and the list helpers do not throw on a null list.
 */
package com.telnevio.liveaddons.core.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 列表工具类
 */
@SuppressWarnings("unused")
public class ListUtil {
    private final static String TAG = "ListUtil";

    public static boolean isArrayNotEmpty(Object[] array){
        return array != null && array.length != 0;
    }

    public static boolean isIndexInArray(int index, Object[] array){
        // False for a null or empty array whatever the index; otherwise the index must be between
        // 0 and length - 1.
        return array != null && array.length != 0 && index < array.length && index >= 0;
    }

    public static boolean isIndexInList(int index, List<?> list){
        if(!isListNotEmpty(list)){
            return false;
        }

        return index < list.size() && index >= 0;
    }

    public static boolean isListNotEmpty(List<?> list){
        return list != null && list.size() != 0;
    }

    public static boolean isMapNotEmpty(Map map){
        return map != null && map.size() != 0;
    }

    public static int getListSize(List<?> list){
        return list == null ? 0 : list.size();
    }

    /**
     * Returns null for a null or empty list, and the same list object when subtraction is null or
     * empty. Otherwise it returns a new list: ["a","b","a"] minus ["a"] gives ["b"], since
     * removeAll drops every equal element. The input list is not changed.
     */
    public static List<String> subtractList(List<String> list, List<String> subtraction){
        List<String> result = null;
        if(isListNotEmpty(list)){
            result = list;
            if(isListNotEmpty(list) && isListNotEmpty(subtraction)){
                result = new ArrayList<>();
                result.addAll(list);

                List<String> removeList = new ArrayList<>();
                removeList.addAll(subtraction);
                result.removeAll(removeList);
            }
        }
        return result;
    }

    /**
     * Edits the list in place. After each removal i steps back, so the element shifted into slot i
     * is checked too: [null, null, "x"] becomes ["x"].
     */
    public static void removeNullItems(List<?> list){
        if(!isListNotEmpty(list)){
            return;
        }

        for(int i=0;i<list.size();i++){
            Object obj = list.get(i);
            if(obj == null){
                list.remove(i);
                i--;
            }
        }
    }




}
