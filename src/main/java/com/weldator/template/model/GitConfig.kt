package com.weldator.template.model

/** Firebase config/api-resource: the GitLab project and its token. */
class GitConfig(var projectId: String = "", var tokenApi: String = "")
