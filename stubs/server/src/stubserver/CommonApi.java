package stubserver;

import java.util.Map;

/**
 * Part of the stand-in for the app's backend (for tests and the start; not the real server): the
 * calls that answer from the data file (home banners, service phone, app version). Paths are those
 * of the app's data/APIService.
 */
public class CommonApi {
    private final Store store;
    private final ApiServer server;

    CommonApi(Store store, ApiServer server) {
        this.store = store;
        this.server = server;
    }

    void addRoutes() {
        server.route("api/common/advertise.json", this::homeBanner);
        server.route("api/common/getKeFu.json", this::getKeFu);
        server.route("api/common/version.json", this::updateInfo);
    }

    /** (no fields) -> List<BannerBean> [{image}]. */
    Reply homeBanner(Map<String, String> p) {
        return Reply.ok(store.data("banners"));
    }

    /** (no fields) -> Phone {phone, emergencyTel}. */
    Reply getKeFu(Map<String, String> p) {
        return Reply.ok(store.data("kefu"));
    }

    /**
     * version, device -> UpdateInfo {version, content, url}: the latest version, whatever the app
     * sends; the app compares it with its own.
     */
    Reply updateInfo(Map<String, String> p) {
        return Reply.ok(store.data("appVersion"));
    }
}
