/*
 * Builds a fixed catalog of service entries and links for the profile screens, once, when the
 * class is initialized. Each ServiceAppItem pairs a title string resource and an icon drawable
 * resource with an id string and a web address. The static block collects these items into titled
 * groups: seven for the personal catalog in appGroups and two for the business catalog in
 * businessAppGroups. Separate ServiceLink constants hold single label-and-address links, plus a
 * list of shop links. Every public field is final and is set exactly once inside the static block,
 * so all readers share the same lists.
 */
package ru.telvolin.profile.ui.allApps;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import ru.telvolin.profile.R;
import ru.telvolin.profile.data.model.services.ServiceAppItem;
import ru.telvolin.profile.data.model.services.ServiceLink;

public abstract class ServiceCatalog {

    /**
     * Pairs of a group title resource and its items. listOf with several elements yields a
     * fixed-size list, so add or remove on this shared static, or on its inner lists, throws
     * UnsupportedOperationException.
     */
    public static final List<Pair<Integer, List<ServiceAppItem>>> appGroups;
    /**
     * Business catalog in the same pair shape as appGroups, holding two groups.
     */
    public static final List<Pair<Integer, List<ServiceAppItem>>> businessAppGroups;
    /**
     * Five shop links, each a label resource and a web address.
     */
    public static final List<ServiceLink> shopLinks;
    public static final ServiceLink mtsRuLink;
    public static final ServiceLink businessLink;
    /**
     * personalMoreLink and businessMoreLink share the more_services label and differ only in their
     * address.
     */
    public static final ServiceLink personalMoreLink;
    public static final ServiceLink businessMoreLink;

    static {
        // Eight entries. The cloud gaming item has an empty id, and the tv and music items have
        // empty addresses, so code reading these items meets an empty value in either field.
        List<ServiceAppItem> entertainmentApps = CollectionsKt.listOf(
                new ServiceAppItem(R.string.mts_profile_app_item_library, R.drawable.mts_profile_ic_service_library, "ru.telvolin.books.droid", "https://books.operator.example"),
                new ServiceAppItem(R.string.mts_profile_app_item_mts_tv, R.drawable.mts_profile_ic_service_kion, "ru.telvolin.mtstv", ""),
                new ServiceAppItem(R.string.mts_profile_app_item_mts_music, R.drawable.mts_profile_ic_service_music, "ru.telvolin.music.android", ""),
                new ServiceAppItem(R.string.mts_profile_app_item_mts_live, R.drawable.mts_profile_ic_service_live, "ru.telvolin.live.app", "https://live.operator.example"),
                new ServiceAppItem(R.string.mts_profile_app_item_travel, R.drawable.mts_profile_ic_service_travel, "ru.telvolin.travel", "https://travel.operator.example"),
                new ServiceAppItem(R.string.mts_profile_app_remote_play, R.drawable.mts_profile_ic_service_remote_play, "ru.telvolin.remoteplay", "https://remoteplay.operator.example"),
                new ServiceAppItem(R.string.mts_profile_app_item_nuum, R.drawable.mts_profile_ic_service_nuum, "ru.nuum.videoplatform", "https://video.example"),
                new ServiceAppItem(R.string.mts_profile_app_cloud_gaming, R.drawable.mts_profile_ic_service_cloud_gaming, "", "https://cloudgaming.operator.example")
        );

        // Three entries; the my_mts item carries an id but an empty address.
        List<ServiceAppItem> connectionApps = CollectionsKt.listOf(
                new ServiceAppItem(R.string.mts_profile_app_item_my_mts, R.drawable.mts_profile_ic_service_my_mts, "ru.telvolin.mymts", ""),
                new ServiceAppItem(R.string.mts_profile_app_item_connect, R.drawable.mts_profile_ic_service_connect, "com.mts.talker", "https://connect.operator.example"),
                new ServiceAppItem(R.string.mts_profile_app_item_goodok, R.drawable.mts_profile_ic_service_goodok, "com.goodok.mts", "https://ringtones.operator.example")
        );

        // One entry with an empty id and only a web address.
        List<ServiceAppItem> securityApps = CollectionsKt.listOf(
                new ServiceAppItem(R.string.mts_profile_app_item_defender, R.drawable.mts_profile_ic_service_defender, "", "https://defender.operator.example")
        );

        // Three entries; only investments has both an id and an address, and the other two have
        // only an address.
        List<ServiceAppItem> financeApps = CollectionsKt.listOf(
                new ServiceAppItem(R.string.mts_profile_app_item_cashback, R.drawable.mts_profile_ic_service_cashback, "", "https://cashback.operator.example"),
                new ServiceAppItem(R.string.mts_profile_app_item_investments, R.drawable.mts_profile_ic_service_investments, "mtsit.com.finservice", "https://invest.operator.example/apps/"),
                new ServiceAppItem(R.string.mts_profile_app_item_insurance, R.drawable.mts_profile_ic_service_insurance, "", "https://insurance.operator.example")
        );

        // One entry with both an id and an address.
        List<ServiceAppItem> smartHomeApps = CollectionsKt.listOf(
                new ServiceAppItem(R.string.mts_profile_app_item_vdome, R.drawable.mts_profile_ic_service_vdome, "ru.telvolin.vdome.resident", "https://lk.smarthome.operator.example")
        );

        // The mobile entry reuses "ru.telvolin.mymts" from connectionApps, so the same id appears under
        // two groups. Keep the query strings exactly as written.
        List<ServiceAppItem> personalAccountsApps = CollectionsKt.listOf(
                new ServiceAppItem(R.string.mts_profile_app_item_personal_account_mobile, R.drawable.mts_profile_ic_mobile, "ru.telvolin.mymts", "https://lk.operator.example/"),
                new ServiceAppItem(R.string.mts_profile_app_item_personal_account_internet, R.drawable.mts_profile_ic_service_home_internet, "", "https://operator.example/lk-home?_ga=2.45484259.696433019.1637564748-1180998536.1630569845"),
                new ServiceAppItem(R.string.mts_profile_app_item_personal_account_sputnik, R.drawable.mts_profile_ic_service_sputnik, "", "https://moskva.operator.example/personal/stv-lk?_ga=2.13640560.696433019.1637564748-1180998536.1630569845"),
                new ServiceAppItem(R.string.mts_profile_app_item_personal_account_bank, R.drawable.mts_profile_ic_service_bank, "", "https://www.bank.example/"),
                new ServiceAppItem(R.string.mts_profile_app_item_personal_account_order, R.drawable.mts_profile_ic_service_order_status, "", "https://shop.operator.example/delivery/")
        );

        // All three entries have an id and an empty address; the last one is repeated field for
        // field in ecosystemApps.
        List<ServiceAppItem> utilsApps = CollectionsKt.listOf(
                new ServiceAppItem(R.string.mts_profile_app_item_second_memory, R.drawable.mts_profile_ic_service_second_memory, "ru.telvolin.twomem", ""),
                new ServiceAppItem(R.string.mts_profile_app_item_launcher, R.drawable.mts_profile_ic_service_launcher, "ru.telvolin.launcher", ""),
                new ServiceAppItem(R.string.mts_profile_app_item_link, R.drawable.mts_profile_ic_service_link, "ru.webinar.mobile", "")
        );

        // The pair order is personal accounts, entertainment, connection, utils, security,
        // finances, smart home, which differs from the order the local lists are built in.
        // Integer.valueOf boxes each title resource id for the generic Pair.
        appGroups = CollectionsKt.listOf(
                new Pair<>(Integer.valueOf(R.string.mts_profile_apps_group_personal_accounts), personalAccountsApps),
                new Pair<>(Integer.valueOf(R.string.mts_profile_apps_group_entertainment), entertainmentApps),
                new Pair<>(Integer.valueOf(R.string.mts_profile_apps_group_connection), connectionApps),
                new Pair<>(Integer.valueOf(R.string.mts_profile_apps_group_utils), utilsApps),
                new Pair<>(Integer.valueOf(R.string.mts_profile_apps_group_security), securityApps),
                new Pair<>(Integer.valueOf(R.string.mts_profile_apps_group_finances), financeApps),
                new Pair<>(Integer.valueOf(R.string.mts_profile_apps_group_smart_home), smartHomeApps)
        );

        // Two entries, both with an empty id and only an address.
        List<ServiceAppItem> businessPersonalAccountsApps = CollectionsKt.listOf(
                new ServiceAppItem(R.string.mts_profile_app_item_virtual_manager, R.drawable.mts_profile_ic_service_virtual_manager, "", "https://lk-b2b.operator.example/business_web/home"),
                new ServiceAppItem(R.string.mts_profile_app_item_fix, R.drawable.mts_profile_ic_service_fix_connection, "", "http://operator.example/lk-home-b2b")
        );

        // Six entries. marketolog reuses the my_mts icon, and the final link item matches the one
        // in utilsApps, so the same entry sits in both the personal and business groups.
        List<ServiceAppItem> ecosystemApps = CollectionsKt.listOf(
                new ServiceAppItem(R.string.mts_profile_app_item_mts_cloud, R.drawable.mts_profile_ic_service_cloud, "", "https://cloud.operator.example/"),
                new ServiceAppItem(R.string.mts_profile_app_item_mts_bank, R.drawable.mts_profile_ic_service_business_bank, "", "https://www.bank.example/korporativnim-klientam/"),
                new ServiceAppItem(R.string.mts_profile_app_item_marketolog, R.drawable.mts_profile_ic_service_my_mts, "", "https://marketolog.operator.example/"),
                new ServiceAppItem(R.string.mts_profile_app_item_employee, R.drawable.mts_profile_ic_service_employee, "ru.telvolin.android.apps.mobileemployees", "https://www.locator.example/"),
                new ServiceAppItem(R.string.mts_profile_app_item_vats, R.drawable.mts_profile_ic_service_vats, "", "https://moskva.operator.example/business/reklama-i-privlechenie/virtualnaya-ats-cloud"),
                new ServiceAppItem(R.string.mts_profile_app_item_link, R.drawable.mts_profile_ic_service_link, "ru.webinar.mobile", "")
        );

        // Reuses the personal-accounts title resource from appGroups, here paired with the
        // business items.
        businessAppGroups = CollectionsKt.listOf(
                new Pair<>(Integer.valueOf(R.string.mts_profile_apps_group_personal_accounts), businessPersonalAccountsApps),
                new Pair<>(Integer.valueOf(R.string.mts_profile_apps_group_ecosystem), ecosystemApps)
        );

        List<ServiceLink> personalLinks = CollectionsKt.listOf(
                new ServiceLink(R.string.mts_profile_app_link_home_internet, "https://operator.example/dom"),
                new ServiceLink(R.string.mts_profile_app_link_sputnik, "https://sputnik.operator.example"),
                new ServiceLink(R.string.mts_profile_app_link_prize, "https://priz.operator.example")
        );

        // None of these single links depends on another field, so their order within the block
        // does not matter.
        mtsRuLink = new ServiceLink(R.string.mts_profile_app_link_mts_ru, "https://operator.example/personal");
        personalMoreLink = new ServiceLink(R.string.more_services, "https://operator.example/personal/razvlecheniya");
        businessMoreLink = new ServiceLink(R.string.more_services, "https://operator.example/business/svyaz");

        businessLink = new ServiceLink(R.string.mts_profile_app_business_link_mts_ru, "https://moskva.operator.example/business");

        // Five shop links in a fixed order. This is the last field assigned, which completes the
        // initialization of every final static.
        shopLinks = CollectionsKt.listOf(
                new ServiceLink(R.string.mts_profile_app_link_shop_promotions, "https://shop.operator.example/actions/"),
                new ServiceLink(R.string.mts_profile_app_link_smartphones, "https://shop.operator.example/catalog/smartfony/"),
                new ServiceLink(R.string.mts_profile_app_link_tablets, "https://shop.operator.example/catalog/gadzhety/planshety/"),
                new ServiceLink(R.string.mts_profile_app_link_smart_things, "https://shop.operator.example/catalog/gadzhety/umnye-veshchi/"),
                new ServiceLink(R.string.mts_profile_app_link_accessories, "https://shop.operator.example/catalog/aksessuary/")
        );
    }
}
