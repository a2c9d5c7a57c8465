package app.util

import android.content.Context
import app.toolmenu.ButtonsGetter
import app.toolmenu.buttons.ButtonRegistry
import com.talrerel.osmose.android.bontempi.R

/**
 * The tutorial's steps, read from the resources: for each step its type, its button (for a
 * button step), its title and its text.
 */
class HelpStepProvider {
    enum class StepType {
        BUTTON,
        PHOTO,
        GIF
    }

    /**
     * A GIF step without [gifPath] shows the bundled picture.
     */
    class Content(val type: StepType, val button: ButtonRegistry.Button?, val gifPath: String? = null)

    class HelpStep(val title: String, val text: String, val stepIndex: Int, val stepCount: Int, val content: Content)

    /**
     * Holds the one provider, made by [initializer] on first use.
     */
    class InstanceHolder(var initializer: (() -> Any)?) {
        @Volatile
        var value: Any? = null
    }

    /**
     * The step at [index], or null past the last one.
     */
    fun getStep(context: Context, index: Int, getter: ButtonsGetter): HelpStep? {
        val types = context.resources.getStringArray(R.array.help_steps_types)
        if (index >= types.size) {
            return null
        }
        val button = context.resources.getStringArray(R.array.help_steps_buttons)[index]
        return HelpStep(
            context.resources.getStringArray(R.array.help_steps_titles)[index],
            context.resources.getStringArray(R.array.help_steps_texts)[index],
            index,
            types.size,
            Content(StepType.valueOf(types[index]), if (button.isEmpty()) null else ButtonRegistry.Button.valueOf(button))
        )
    }

    companion object {
        val instanceHolder = InstanceHolder { HelpStepProvider() }
    }
}
