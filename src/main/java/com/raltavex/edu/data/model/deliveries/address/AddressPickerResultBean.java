/*
 * Holds the province, city and area lists from a single parse as one value, so they can be
 * returned together. The constructor stores the three lists as given, and each getter returns that
 * same instance, so changes made through any holder of a list are seen by all.
 */
package com.raltavex.edu.data.model.deliveries.address;

import java.util.ArrayList;

/**
 * The three index-aligned lists built by AddressJsonDataCover.parse: provinces, the city names of
 * each province, and the area names of each city.
 */
public class AddressPickerResultBean {

    private final ArrayList<AddressPickerBean> options1Items;
    private final ArrayList<ArrayList<String>> options2Items;
    private final ArrayList<ArrayList<ArrayList<String>>> options3Items;

    /**
     * The outer sizes must match for the picker to stay aligned: entry i of options2Items and of
     * options3Items belongs to province i, and options3Items.get(i).get(j) holds the areas of city
     * j of that province.
     */
    public AddressPickerResultBean(ArrayList<AddressPickerBean> options1Items,
                                   ArrayList<ArrayList<String>> options2Items,
                                   ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public ArrayList<AddressPickerBean> getOptions1Items() {
        return options1Items;
    }

    public ArrayList<ArrayList<String>> getOptions2Items() {
        return options2Items;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getOptions3Items() {
        return options3Items;
    }
}
