/*
 * Data-binding mapper for a module that binds no layouts of its own. It hands the framework three
 * mappers from dependent modules to search, and its own lookups never produce a binding.
 */
package com.lanroren.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created empty and never filled, so get returns the default 0 for every layout id and the tag
     * checks below can never throw.
     */
    private static final SparseIntArray emptyTagArray = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the mappers whose layouts the framework searches instead of this module's; the
        // first covers the base adapters library.
        List<DataBinderMapper> mappers = new ArrayList(3);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.lyrebirdstudio.aspectratiorecyclerviewlib.DataBinderMapperImpl());
        mappers.add(new com.lyrebirdstudio.croppylib.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The array is empty, so for any id, for example 42, get(42) is 0, the check fails and
        // null is returned.
        if (emptyTagArray.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null and length guards come first, so a null or empty array never reaches views[0];
        // the result is null in every case.
        if (views != null && views.length != 0 && emptyTagArray.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    /**
     * This module binds no layouts, so no tag names one.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * This module declares no binding variables.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
