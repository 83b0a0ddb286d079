/*
 * Flattens a sequence of named sections into one list: each section adds a header row, drawn by
 * headerAdapter, followed by the rows of its own adapter. Every position lookup walks the sections
 * in insertion order, subtracting each section's row count plus one until the position falls
 * inside a section. View types are numbered with 0 for headers and a consecutive block per section
 * after it.
 */
package com.alvivia.battlenet.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.alvivia.badminton.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * List adapter that shows a header row for each section, followed by the rows of that section's adapter.
 */
public class SectionedListAdapter extends BaseAdapter {
    public final Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();
    public final ArrayAdapter<String> headerAdapter;
    final CityPickAct pickAct;

    public SectionedListAdapter(CityPickAct act, Context context) {
        pickAct = act;
        headerAdapter = new ArrayAdapter<String>(context, R.layout.city_pick_listview_head);
    }

    /**
     * getView picks a header by the section's index in map order, so each name is expected to be
     * added once to keep headerAdapter and the map in the same order.
     */
    public void addSection(String section, Adapter adapter) {
        headerAdapter.add(section);
        sections.put(section, adapter);
    }

    /**
     * Example: sections with 2 and 3 rows give 3 + 4 = 7 positions.
     */
    public int getCount() {
        int total = 0;
        Set<String> keySet = sections.keySet();
        //遍历分段
        for (String key : keySet) {
            /**
             * 往ListView中加东西时，首先加一个分段(在下面的语句中的1为分段的部分)，
             * 然后是各个特定分段中的子项目listView.
             */
            int size = sections.get(key).getCount() + 1;
            total += size;
        }
        return total;
    }

    /**
     * With section A (2 rows) and section B (3 rows), position 3 is past A's 3 slots, leaves 0 and
     * returns header B; position 5 leaves 2 and returns B's item 1. Positions past the end return
     * null.
     */
    public Object getItem(int position) {
        Set<String> keySet = sections.keySet();
        for (String key : keySet) {
            Adapter adapter = sections.get(key);
            int size = adapter.getCount() + 1;
            //位置等于0返回分段的信息
            if (position == 0)
                return key;
            if (position < size)
                return adapter.getItem(position - 1);

            position -= size;
        }
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Headers are type 0; A's types start at 1 and B's start at 1 plus A's type count, so no two
     * sections share a type. Out-of-range positions give -1.
     */
    public int getItemViewType(int position) {
        int type = 1;
        Set<String> keySet = sections.keySet();
        for (String key : keySet) {
            Adapter adapter = sections.get(key);

            int size = adapter.getCount() + 1;
            if (position == 0)
                return 0;
            if (position < size) {
                return type + adapter.getItemViewType(position - 1);
            }
            position -= size;
            type += adapter.getViewTypeCount();
        }
        return -1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be clicked.
        return (getItemViewType(position) != 0);
    }

    public int getViewTypeCount() {
        int total = 1;
        for (Adapter adapter : sections.values())
            total += adapter.getViewTypeCount();
        return total;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        int sectionNum = 0;
        Set<String> keySet = sections.keySet();
        //对各个段进行遍历
        for (String key : keySet) {
            Adapter adapter = sections.get(key);
            int size = adapter.getCount() + 1;
            if (position == 0)
                return headerAdapter.getView(sectionNum, convertView, parent);
            if (position < size)
                return adapter.getView(position - 1, convertView, parent);
            //否则就减去前一个section的size项条目(和前一个section含有的项目的总数）
            position -= size;
            sectionNum++;
        }
        return null;
    }

}
