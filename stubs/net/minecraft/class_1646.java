package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for Minecraft's VillagerEntity: an 8-slot inventory, its data, taking a job at a nearby workstation
 * and the offers of its level.
 */
public class class_1646 extends class_3988 {
    /** The ids listed in the minecraft:acquirable_job_site point-of-interest tag files on the class path. */
    private static final Set<String> JOB_SITES = readTag("data/minecraft/tags/point_of_interest_type/acquirable_job_site.json");
    private static final int JOB_SITE_RANGE = 8;

    private final class_1277 inventory = new class_1277(8);
    private final class_5819 random = new Random()::nextInt;
    private class_3850 villagerData = new class_3850(class_7923.NONE_PROFESSION, 1);

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }

    public class_3850 method_7231() {
        return villagerData;
    }

    public void setVillagerData(class_3850 villagerData) {
        this.villagerData = villagerData;
    }

    public class_1277 method_35199() {
        return inventory;
    }

    @Override
    public void method_5773() {
        if (villagerData.comp_3521() == class_7923.NONE_PROFESSION) {
            takeJob();
        }
        super.method_5773();
    }

    /** The game levels the villager up here; the stand-in keeps no experience. */
    @Override
    protected void method_18008(class_1914 offer) {
    }

    /** One offer from each factory of its profession and level; a factory that gives none is passed over. */
    public List<class_1914> getOffers() {
        // A fresh list from every factory of the current level; the game keeps its offers and adds
        // two random ones from each level's pool.
        List<class_1914> offers = new ArrayList<>();
        for (class_3853.class_1652 factory : class_3853.factories(villagerData.comp_3521().key(), villagerData.level())) {
            class_1914 offer = factory.method_7246(this, random);
            if (offer != null) {
                offers.add(offer);
            }
        }
        return offers;
    }

    /** Takes the first profession that accepts the nearest job site within 8 blocks, if there is one. */
    private void takeJob() {
        // The job is taken at once, with no walking to the site and no claiming of the point of
        // interest as the game does.
        class_2338 origin = method_24515();
        List<class_6880.class_6883<class_4158>> jobSites = class_7923.field_41128.entries().stream()
                .filter(poi -> JOB_SITES.contains(poi.key().toString())).toList();
        class_6880<class_4158> site = null;
        int nearest = JOB_SITE_RANGE * JOB_SITE_RANGE + 1;
        for (int x = -JOB_SITE_RANGE; x <= JOB_SITE_RANGE; x++) {
            for (int y = -JOB_SITE_RANGE; y <= JOB_SITE_RANGE; y++) {
                for (int z = -JOB_SITE_RANGE; z <= JOB_SITE_RANGE; z++) {
                    int distance = x * x + y * y + z * z;
                    if (distance >= nearest) {
                        continue;
                    }
                    class_2680 state = method_73183().method_8320(origin.method_10069(x, y, z));
                    for (class_6880.class_6883<class_4158> poi : jobSites) {
                        if (poi.value().blockStates().contains(state)) {
                            nearest = distance;
                            site = poi;
                            break;
                        }
                    }
                }
            }
        }
        if (site == null) {
            return;
        }
        for (class_6880.class_6883<class_3852> profession : class_7923.field_41195.entries()) {
            if (profession.value().comp_820().test(site)) {
                villagerData = new class_3850(profession, villagerData.level());
                return;
            }
        }
    }

    private static Set<String> readTag(String path) {
        Set<String> values = new HashSet<>();
        try {
            for (URL url : Collections.list(class_1646.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream())) {
                    // Each entry is taken as a plain id: a #tag reference stays unexpanded and any
                    // replace flag is ignored, unlike the game's tag loader.
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        values.add(value.getAsString());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return values;
    }
}
