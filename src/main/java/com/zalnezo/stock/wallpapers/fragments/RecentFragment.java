/*
 * Shows the newest wallpapers. On view creation it builds the featured layout and applies the font
 * style. It then hands the binding, an empty list and a RecentAdapter over that same list to
 * WallpaperPages, which fetches pages from Config.SER into the list, with the slider row only when
 * Config.ENABLE_RECENT_SLIDER is set.
 */
package com.zalnezo.stock.wallpapers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.adapter.RecentAdapter;
import com.zalnezo.stock.wallpapers.databinding.FragmentFeaturedBinding;
import com.zalnezo.stock.wallpapers.helper.Helper;
import com.zalnezo.stock.wallpapers.helper.WallpaperPages;
import com.zalnezo.stock.wallpapers.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * The newest wallpapers, with the slider on top.
 */
public class RecentFragment extends Fragment {

    public static RecentFragment newInstance() {
        return new RecentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and no container; the layoutInflater and
        // viewGroup arguments are unused.
        FragmentFeaturedBinding binding = FragmentFeaturedBinding.inflate(getLayoutInflater());
        Helper.fontTheme(getActivity());
        // The adapter and WallpaperPages share this one list, so rows that WallpaperPages adds
        // appear once it notifies the adapter.
        List<Image> data = new ArrayList<>();
        new WallpaperPages(getActivity(), binding, data, new RecentAdapter(getActivity(), data),
                Config.ENABLE_RECENT_SLIDER, Config.SER).load();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Lets go of the adapter, which stops the slider's timer.
        ((RecyclerView) requireView().findViewById(R.id.recyclerView)).setAdapter(null);
        super.onDestroyView();
    }
}
