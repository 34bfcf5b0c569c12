package com.weldator.template.model

/** The bundled catalogue, assets/config/template_config.json: {"template": [Category, ...]}. */
class CategoryLocal(var template: MutableList<Category?> = mutableListOf()) {
    fun toListCategory(): List<Category?> = template
}
