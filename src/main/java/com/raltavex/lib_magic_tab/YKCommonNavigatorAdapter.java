/*
 * Supplies a CommonNavigator with one text tab per string in dataSource and a single line
 * indicator in the selected colour. A tab tap sets the ViewPager2's current item; the indicator
 * follows swipes only when the pair is also bound, for example with ViewPager2Helper.bind.
 */
package com.raltavex.lib_magic_tab;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;

/**
 * 文字标签 + 下划线指示器，点击标签切换 ViewPager2 的页面
 */
public class YKCommonNavigatorAdapter extends CommonNavigatorAdapter {

    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_COLOR = Color.parseColor("#379DF2");

    private final ViewPager2 viewPager;
    private ArrayList<String> dataSource = new ArrayList<>();

    public YKCommonNavigatorAdapter(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Returns the live list, so edits to it reach the tabs only after notifyDataSetChanged.
     */
    public ArrayList<String> getDataSource() {
        return dataSource;
    }

    /**
     * Replaces the titles and rebuilds the tabs; null means no tabs.
     */
    public void setDataSource(ArrayList<String> dataSource) {
        // The given list is kept, not copied, so later edits by the caller change what getCount
        // and getTitleView see.
        this.dataSource = dataSource == null ? new ArrayList<String>() : dataSource;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(dataSource.get(index));
        titleView.setNormalColor(NORMAL_COLOR);
        titleView.setSelectedColor(SELECTED_COLOR);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured per tab, so tab 2 always selects page 2, with the default
                // smooth scroll.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // One colour is passed, so the line looks the same under every tab.
        indicator.setColors(SELECTED_COLOR);
        return indicator;
    }
}
