package com.syladex.editphoto.model;

import android.graphics.Bitmap;

import java.util.List;

/**
 * A named group of resources (filters, overlays, stickers). Bundled groups keep their icons as
 * resource ids in decimal text; downloaded ones as file paths.
 */
public class ResGroup {
    private final String groupName;
    private final String iconNormal;
    private final String iconSelected;
    private final List<ResBean> beans;

    public ResGroup(String groupName, String iconNormal, String iconSelected, List<ResBean> beans) {
        this.groupName = groupName;
        this.iconNormal = iconNormal;
        this.iconSelected = iconSelected;
        this.beans = beans;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIconNormal() {
        return iconNormal;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public List<ResBean> getBeans() {
        return beans;
    }

    /** One resource: its path, name, CGE config (filters and overlays) and preview. */
    public static class ResBean {
        private final String resPath;
        private final String resName;
        private final String config;
        private Bitmap bmtFilter;

        public ResBean(String resPath, String resName) {
            this(resPath, resName, null);
        }

        public ResBean(String resPath, String resName, String config) {
            this.resPath = resPath;
            this.resName = resName;
            this.config = config;
        }

        public String getResPath() {
            return resPath;
        }

        public String getResName() {
            return resName;
        }

        public String getConfig() {
            return config;
        }

        public Bitmap getBmtFilter() {
            return bmtFilter;
        }

        public void setBmtFilter(Bitmap bmtFilter) {
            this.bmtFilter = bmtFilter;
        }
    }
}
