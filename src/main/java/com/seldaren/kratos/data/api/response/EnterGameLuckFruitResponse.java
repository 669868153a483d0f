package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnterGameLuckFruitResponse implements Serializable {
    private static final long serialVersionUID = 4166087692415004972L;

    private List<GridItem> gridList;
    private ArrayList<GridItem> fruitList;
    private ArrayList<Integer> multi;
    private List<ChipListBean> chipList;

    public List<GridItem> getGridList() {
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


    public static class GridItem implements Serializable {
        private static final long serialVersionUID = 2790437528151346270L;
    }
}
