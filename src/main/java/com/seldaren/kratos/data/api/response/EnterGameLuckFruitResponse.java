/*
 * The data needed to enter the fruit game: grid items, fruit items, multipliers and chip options.
 * The grid list and the fruit list share the nested GridItem type, so each holds a sequence number
 * plus a standard and a high-resolution image URL. Every getter hands back the stored list itself,
 * so any change a caller makes to it also changes this response.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnterGameLuckFruitResponse implements Serializable {
    private static final long serialVersionUID = 4166087692415004972L;

    private ArrayList<GridItem> gridList;
    private ArrayList<GridItem> fruitList;
    /**
     * Boxed Integers, so an element may be null, and unboxing a null element throws
     * NullPointerException.
     */
    private ArrayList<Integer> multi;
    private List<ChipListBean> chipList;

    public ArrayList<GridItem> getGridList() {
        return gridList;
    }

    public ArrayList<GridItem> getFruitList() {
        return fruitList;
    }

    public ArrayList<Integer> getMulti() {
        return multi;
    }

    public List<ChipListBean> getChipList() {
        return chipList;
    }


    /**
     * Static, so it carries no reference to the outer response and can be serialized on its own.
     */
    public static class GridItem implements Serializable {
        private static final long serialVersionUID = 2790437528151346270L;
        private int fruitSeq;
        private String imageUrl;
        private String imageUrlHigh;

        public int getFruitSeq() {
            return fruitSeq;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImageUrlHigh() {
            return imageUrlHigh;
        }
    }
}
