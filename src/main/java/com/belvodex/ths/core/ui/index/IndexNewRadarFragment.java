/*
 * Shows the radar home page inside this tab. The radar service is looked up by its path, and its
 * first-page fragment goes into radarLayout through the child fragment manager. When no provider
 * answers for the path, the tab shows the empty layout.
 */
package com.belvodex.ths.core.ui.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.service.IRadarService;
import com.belvodex.ths.databinding.FragmentIndexNewRadarBinding;

/**
 * function： 首页雷达Tab
 * 雷达首页由雷达服务(/radar/radar_service)提供
 */
public class IndexNewRadarFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentIndexNewRadarBinding binding = FragmentIndexNewRadarBinding.inflate(inflater, container, false);
        IRadarService radarService = ProviderLookup.getProviderByPath("/radar/radar_service");
        if (radarService != null) {
            // Each call to onCreateView builds a new first-page fragment, and replace() swaps out
            // any fragment left in the container from an earlier view.
            getChildFragmentManager().beginTransaction()
                    .replace(binding.radarLayout.getId(), radarService.createFirstPageFragment(null))
                    .commit();
        }
        return binding.getRoot();
    }
}
