package life.restart.core;

import android.content.Context;
import android.view.View;

import com.calsalix.lib_restart.LifeViewModel;
import com.calsalix.lib_restart.R;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The game's core: the talents, events by age and achievements (res/raw/life_data.json), the
 * draw, the life lived year by year, and what is kept across lives in the store.
 */
public class RestartManager {
    public static final String[] PROPERTIES = {"CHR", "INT", "STR", "MNY", "SPR"};
    public static RestartManager controller;
    public final GameData data;
    public final TalentData talentData = new TalentData();
    public final EventMap eventMap = new EventMap();
    public final AchievementLoader achievementLoader;
    public final Store store = new Store(MMKV.defaultMMKV());
    public final Store dataStore = store;
    public final Logger logger = new Logger();
    public final List<String> trajectory = new ArrayList<>();
    public Random random = new Random();
    // the screen that uses the core now
    public Object screen;

    /**
     * The game's data as the file holds it.
     */
    public static class GameData {
        public List<Talent> talents;
        public List<LifeEvent> events;
        public Map<String, List<Integer>> ages;
        public List<Achievement> achievements;
        public Map<String, List<SummaryBean>> summary;
    }

    public static RestartManager getController() {
        if (controller == null) {
            controller = new RestartManager(LifeViewModel.appContext);
        }
        return controller;
    }

    public RestartManager(Context context) {
        try (InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.life_data), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, GameData.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("the game data can not be read", e);
        }
        for (Talent talent : data.talents) {
            talent.iconRes = new int[]{R.drawable.talent_grade_0, R.drawable.talent_grade_1, R.drawable.talent_grade_2, R.drawable.talent_grade_3}[Math.max(0, Math.min(talent.grade, 3))];
            talentData.map.put(talent.id, talent);
        }
        for (LifeEvent event : data.events) {
            eventMap.map.put(event.id, event);
        }
        eventMap.ages = data.ages;
        achievementLoader = new AchievementLoader(data.achievements);
    }

    public TalentData getTalentData() {
        return talentData;
    }

    public EventMap getEventMap() {
        return eventMap;
    }

    public AchievementLoader getAchievementLoader() {
        return achievementLoader;
    }

    public void register(Object screen) {
        this.screen = screen;
    }

    public int getRetryCount() {
        return store.mmkv.decodeInt("RETRY_COUNT", 0);
    }

    /**
     * Ten different talents at random; the one inherited from the last life (EXT) is among them.
     */
    public List<Talent> drawTen() {
        List<Talent> all = new ArrayList<>(talentData.map.values());
        Collections.shuffle(all, random);
        List<Talent> drawn = new ArrayList<>(all.subList(0, Math.min(10, all.size())));
        String inherited = store.getString("EXT");
        if (!inherited.isEmpty() && talentData.map.containsKey(Integer.parseInt(inherited))) {
            Talent talent = talentData.map.get(Integer.parseInt(inherited));
            drawn.remove(talent);
            drawn.add(0, talent);
            if (drawn.size() > 10) {
                drawn.remove(drawn.size() - 1);
            }
        }
        return drawn;
    }

    /**
     * Keeps three of the drawn talents: the inherited one first, then the rarest.
     */
    public void keep(List<Talent> drawn) {
        String inherited = store.getString("EXT");
        List<Talent> order = new ArrayList<>(drawn);
        order.sort((a, b) -> {
            boolean keptA = String.valueOf(a.id).equals(inherited);
            boolean keptB = String.valueOf(b.id).equals(inherited);
            return keptA != keptB ? (keptA ? -1 : 1) : Integer.compare(b.grade, a.grade);
        });
        talentData.talents.clear();
        for (Talent talent : order.subList(0, Math.min(3, order.size()))) {
            talentData.talents.add(new TalentEntry(talent));
        }
        List<String> met = store.getList("TLTS");
        for (TalentEntry entry : talentData.talents) {
            if (!met.contains(String.valueOf(entry.talent.id))) {
                met.add(String.valueOf(entry.talent.id));
            }
        }
        store.putList("TLTS", met);
        store.putInt("RTLT", met.size());
    }

    /**
     * Lives a life from the given points (颜值, 智力, 体质, 家境; happiness starts at 5): each
     * year draws one of its age's events and applies it, until an ending event, a health below
     * 0, or the age of 100. The highest of each property, the age and the total are stored, and
     * the achievements reached.
     */
    public void live(int chr, int intel, int str, int mny) {
        int[] values = {chr, intel, str, mny, 5};
        int[] highs = values.clone();
        List<String> metEvents = store.getList("EVTS");
        trajectory.clear();
        int age = 0;
        for (; age <= 100; age++) {
            List<Integer> pool = eventMap.eventsAt(age);
            if (pool.isEmpty()) {
                continue;
            }
            LifeEvent event = eventMap.map.get(pool.get(random.nextInt(pool.size())));
            for (int i = 0; i < PROPERTIES.length && event.effect != null; i++) {
                Integer change = event.effect.get(PROPERTIES[i]);
                values[i] += change == null ? 0 : change;
                highs[i] = Math.max(highs[i], values[i]);
            }
            trajectory.add(age + "岁：" + event.event);
            if (!metEvents.contains(String.valueOf(event.id))) {
                metEvents.add(String.valueOf(event.id));
            }
            if (event.end || values[2] < 0) {
                break;
            }
        }
        age = Math.min(age, 100);
        int sum = age / 2;
        for (int i = 0; i < PROPERTIES.length; i++) {
            store.putInt("H" + PROPERTIES[i], highs[i]);
            sum += highs[i] * 2;
        }
        store.putInt("HAGE", age);
        store.putInt("SUM", sum);
        store.putList("EVTS", metEvents);
        store.putInt("REVT", metEvents.size());
        List<String> reached = store.getList("ACHV");
        for (Achievement achievement : achievementLoader.load(store)) {
            if (!achievement.reached && achievement.isMet(store, getRetryCount())) {
                reached.add(achievement.id + "," + System.currentTimeMillis());
            }
        }
        store.putList("ACHV", reached);
        store.putInt("CACHV", reached.size());
    }

    /**
     * Marks a talent's card when it is the one to inherit.
     */
    public static void highlightTalent(View container, boolean selected, int iconRes) {
        container.setBackgroundResource(selected ? R.drawable.talent_grade_3 : iconRes);
    }
}
