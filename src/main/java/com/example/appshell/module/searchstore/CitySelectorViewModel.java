/*
 * Loads the bundled city list once, then rebuilds the flat row list exposed by getData whenever
 * the filter text or the location changes. The rows mix PositioningCity, NewCities, Group and
 * NewCity items for a multi-type list. Callers set filter and location through their LiveData, and
 * each rebuild replaces data's value whole.
 */
package com.example.appshell.module.searchstore;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.baidu.location.BDLocation;
import com.example.appshell.R;
import com.example.appshell.entity.NewCity;
import com.example.appshell.module.searchstore.item.Group;
import com.example.appshell.module.searchstore.item.PositioningCity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

/** The positioning city, the hot cities, then each letter's Group and cities; or the filter's matches. */
public class CitySelectorViewModel extends AndroidViewModel {
    private final MutableLiveData<CharSequence> filter = new MutableLiveData<>();
    private final MutableLiveData<BDLocation> location = new MutableLiveData<>();
    private final MediatorLiveData<List<Object>> data = new MediatorLiveData<>();
    private final List<NewCity> cities = new ArrayList<>();

    public CitySelectorViewModel(@NonNull Application application) {
        super(application);
        // Each line of res/raw/cities: name,pinyin,1 for a hot city (sorted by pinyin)
        Scanner scanner = new Scanner(application.getResources().openRawResource(R.raw.cities), "UTF-8");
        while (scanner.hasNextLine()) {
            // A line with fewer than three fields throws here, which makes the view model's
            // creation fail.
            String[] fields = scanner.nextLine().split(",");
            NewCity city = new NewCity();
            city.name = fields[0];
            city.pinyin = fields[1];
            city.hot = fields[2].equals("1");
            cities.add(city);
        }
        // Sources only fire once they hold a value, so the direct build call gives data its first
        // list, with no filter and no location.
        data.addSource(filter, value -> build());
        data.addSource(location, value -> build());
        build();
    }

    private void build() {
        // A null filter acts as empty; the key is lowercased, but pinyin is compared as stored.
        String key = filter.getValue() == null ? "" : filter.getValue().toString().toLowerCase(Locale.ROOT);
        List<Object> list = new ArrayList<>();
        if (key.isEmpty()) {
            BDLocation located = location.getValue();
            // A location whose city is null also yields a null city, which the binder shows just
            // like POSITIONING.
            list.add(located == null ? PositioningCity.POSITIONING : new PositioningCity(located.getCity()));
            NewCities hot = new NewCities();
            for (NewCity city : cities) {
                if (city.hot) hot.cities.add(city);
            }
            list.add(hot);
        }
        String letter = "";
        for (NewCity city : cities) {
            // An empty key matches every city, since every name contains the empty string.
            if (city.name.toLowerCase(Locale.ROOT).contains(key) || city.pinyin.startsWith(key)) {
                String initial = city.pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                // A header is added whenever the initial differs from the previous city's, so
                // letters group only because the file is sorted by pinyin: baoding, beijing,
                // chengdu give B, baoding, beijing, C, chengdu. An empty pinyin throws in
                // substring.
                if (!initial.equals(letter)) list.add(new Group(letter = initial));
                list.add(city);
            }
        }
        data.setValue(list);
    }

    public LiveData<List<Object>> getData() {
        return data;
    }

    public MutableLiveData<CharSequence> getFilter() {
        return filter;
    }

    public MutableLiveData<BDLocation> getLocation() {
        return location;
    }
}
