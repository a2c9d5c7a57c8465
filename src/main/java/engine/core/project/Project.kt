package engine.core.project

import android.content.Context
import com.talrerel.osmose.android.bontempi.R
import com.talrerel.osmose.core.model.objects.runtime.LocalTag

/**
 * A project: its [name] and its tags, at most one of each category.
 */
class Project(val id: Long, private var title: String) {
    private val tags = mutableListOf<LocalTag>()

    val name: String get() = title

    fun setName(name: String) {
        title = name
    }

    fun tag(category: LocalTag.ProjectTagCategory): String? = tags.firstOrNull { it.category == category }?.value

    /**
     * The tag of [category] becomes [value]'s; a null value leaves none.
     */
    fun replaceUniqueTagOfCategory(value: String?, category: LocalTag.ProjectTagCategory) {
        tags.removeAll { it.category == category }
        value?.let { tags.add(LocalTag(category, it)) }
    }

    fun copy(id: Long): Project = Project(id, title).also { it.tags.addAll(tags) }

    /**
     * The name, customer name and user login, one a line, as the recap and a sent project show them.
     */
    fun summary(context: Context): String = context.getString(
        R.string.project_summary,
        name,
        tag(LocalTag.ProjectTagCategory.CUSTOMER_NAME).orEmpty(),
        tag(LocalTag.ProjectTagCategory.USER_LOGIN).orEmpty()
    )
}
