/*
 * Supplies one cell per entry of the list passed to the constructor to an AdapterView. Each cell
 * is inflated from R.layout.testno_view_layout and labelled with its 1-based position.
 */
package com.example.quizapplication.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.quizapplication.R;

import java.util.ArrayList;
import java.util.List;

public class TestNoAdapter extends BaseAdapter {
    LayoutInflater mInflator;
    List<String> testName = new ArrayList<>();
    Context context;
    public TestNoAdapter(Context c, List<String> t) {
        testName = t;
        mInflator = LayoutInflater.from(c);
        context = c;
    }
    @Override
    public int getCount() {
        // The list is held by reference, so the count follows later changes to the caller's list;
        // a null list throws here.
        return testName.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled views are reused as they are, and only their label is reset below.
        if(view == null)
        {
            view = mInflator.inflate(R.layout.testno_view_layout,viewGroup,false);
        }
        TextView btnTest = view.findViewById(R.id.btnTest);
        // Position 0 shows "1" and position 9 shows "10"; the strings in testName are never
        // displayed.
        btnTest.setText(String.valueOf(i+1));
        return view;
    }
}
