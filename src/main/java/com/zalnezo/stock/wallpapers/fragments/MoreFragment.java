/*
 * Lists app entries fetched as a JSON array from Config.MU in a single-column list. onCreateView
 * applies the saved font theme and toolbar colours, wires the toolbar's navigation button to
 * MainActivity's drawer and calls jsonrequest once. Each response item becomes a PojoMore holding
 * its name and img fields. The items are collected into lstApps and handed to initComponent, which
 * sets a MoreAdapter on the RecyclerView.
 */
package com.zalnezo.stock.wallpapers.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.activity.MainActivity;
import com.zalnezo.stock.wallpapers.adapter.MoreAdapter;
import com.zalnezo.stock.wallpapers.databinding.FragmentMoreBinding;
import com.zalnezo.stock.wallpapers.helper.Helper;
import com.zalnezo.stock.wallpapers.helper.MySingleton;
import com.zalnezo.stock.wallpapers.helper.PojoMore;
import com.zalnezo.stock.wallpapers.helper.SharedPref;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreFragment extends Fragment {
    MainActivity mainActivity;
    /**
     * Created empty in each onCreateView and filled only by jsonrequest's response, so a recreated
     * view starts a new list.
     */
    private List<PojoMore> lstApps;
    private FragmentMoreBinding binding;
    SharedPref sharedPref;
    private JsonArrayRequest request;

    public MoreFragment() {

    }

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; with any other host this cast throws
        // ClassCastException.
        this.mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,  ViewGroup viewGroup, Bundle savedInstanceState) {
        // The font theme is set before the layout is inflated, so that its views take the font.
        sharedPref = new SharedPref(getActivity());

        // Each flag is ORed with its own negation, so this test is always true and a matching font
        // theme is applied on every call.
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {
            if (sharedPref.getFont().equals("unisans"))
                getActivity().setTheme(R.style.uni_sans);
            else if (sharedPref.getFont().equals("helvetica"))
                getActivity().setTheme(R.style.helvetica);
            else if (sharedPref.getFont().equals("lato"))
                getActivity().setTheme(R.style.lato);
            else if (sharedPref.getFont().equals("manrope"))
                getActivity().setTheme(R.style.manrope);
            else if (sharedPref.getFont().equals("titillium"))
                getActivity().setTheme(R.style.titleium);
            else if (sharedPref.getFont().equals("nothing"))
                getActivity().setTheme(R.style.nothing);
        }

        binding = FragmentMoreBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        // The activity is cast to MainActivity here as well, so the drawer opens only under that
        // host.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).openDrawer();
            }
        });

        lstApps = new ArrayList<>();

        // AMOLED takes precedence over night mode: it darkens both the toolbar and the layout and
        // adjusts the system bars, while night and light mode change only the toolbar colour.
        if(sharedPref.loadAmoled()){
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            binding.moreLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(getActivity());
        } else if (sharedPref.loadNightModeState()) {
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_surface));
        } else {
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_light_surface));
        }

        jsonrequest();

        return view;
    }

    private void jsonrequest() {

        request = new JsonArrayRequest(Config.MU, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The try sits inside the loop, so an entry lacking name or img is skipped and the
                // rest are still listed.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);

                        PojoMore app = new PojoMore();

                        app.setName(jsonObject.getString("name"));
                        app.setImage_url(jsonObject.getString("img"));
                        lstApps.add(app);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The spinner is hidden and the list built once every entry has been tried, even
                // if some failed to parse.
                binding.circularIndicator.setVisibility(View.GONE);
                initComponent(lstApps);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the spinner is hidden and a toast shown; no adapter is set, so the
                // list stays empty until the view is created again.
                binding.circularIndicator.setVisibility(View.GONE);
                Toast.makeText(getContext(), "Check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
        MySingleton.getInstance(getContext()).addToRequestQueue(request);
    }

    private void initComponent(List<PojoMore> items) {
        MoreAdapter mAdapter = new MoreAdapter(getContext(), items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(mAdapter);
        // View type 0 keeps no recycled views, so each row scrolled into view gets a newly created
        // holder.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);

    }
    @Override
    public void onStart() {
        super.onStart();
    }
}
