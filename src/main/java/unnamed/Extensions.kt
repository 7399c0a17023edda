/*
 * Maps each script type to the string resource holding its at-home or away-from-home setup title.
 */
package unnamed

import ru.telvolin.smarthome.R
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType

fun ScriptType.getScriptTitleRes(): Int {
    // The when has no else branch, so a new ScriptType value must be mapped here before this
    // compiles.
    return when(this){
        ScriptType.InHome -> R.string.scripts_in_out_home_setup_at_home
        ScriptType.OutHome -> R.string.scripts_in_out_home_setup_away_from_home
    }
}
