package com.lanbetec.blitzandapp1.model.dummy;

/**
 * A food or drink on the sample menu, with the number of it chosen (0 at first).
 */
public class FoodDrinkModel {
    private String id;
    private String name;
    private String desc;
    private int price;
    private int num;

    public FoodDrinkModel(String id, String name, String desc, int price) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
