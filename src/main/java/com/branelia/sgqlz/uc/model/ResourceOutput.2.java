package com.branelia.sgqlz.uc.model;

import java.util.List;

public final class ResourceOutput {
    private List foodList;
    private List woodList;
    private int foodRate;
    private int woodRate;

    public final List getFoodList() {
        return foodList;
    }

    public final void setFoodList(List list) {
        foodList = list;
    }

    public final void setFoodRate(int i) {
        foodRate = i;
    }

    public final List getWoodList() {
        return woodList;
    }

    public final void setWoodList(List list) {
        woodList = list;
    }

    public final void setWoodRate(int i) {
        woodRate = i;
    }

    public final int getFoodRate() {
        return foodRate;
    }

    public final int getWoodRate() {
        return woodRate;
    }
}
