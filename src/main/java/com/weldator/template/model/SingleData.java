/*
 * Keeps a project id and token on one eagerly created static instance; both start as empty strings
 * and the setters overwrite them.
 */
package com.weldator.template.model;

/** The GitLab project id and token read from Firebase config/api-resource. */
public class SingleData {
    /**
     * Created at class load, so every getInstance call returns this same object.
     */
    private static final SingleData instance = new SingleData();
    private String projectId = "";
    private String privateToken = "";

    public static SingleData getInstance() {
        return instance;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getPrivateToken() {
        return privateToken;
    }

    public void setPrivateToken(String privateToken) {
        this.privateToken = privateToken;
    }
}
