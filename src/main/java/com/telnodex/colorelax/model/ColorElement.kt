/*
 * Loads palette definitions from the Palettes.json asset and parses them with Gson into a map of
 * ColorElement values keyed by string. ElementFactory caches that map after the first call, so
 * later calls reuse it. Each element carries two text fields, a resource name, an index and a list
 * of ColorScheme children. The companion constants hold the string names gradient, axialGradient,
 * radialGradient, customColor, texture, pureColor and subjectColor.
 */
package com.telnodex.colorelax.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader

data class ColorElement (
        val text:String ,
        val texten: String ,
        val resource:String,
        val children: ArrayList<ColorScheme>,
        val index:String){

    object ElementFactory{

        private const val palettesFilename = "Palettes.json"

        /**
         * Stays null until the first generatePalettes call fills it, and nothing in this object
         * resets it afterwards.
         */
        private var plettes:HashMap<String,ColorElement>? = null

        private fun getElementFromJson(context: Context, filename:String):String{
            val result = StringBuilder()
            val inputStream = InputStreamReader(context.resources.assets.open(filename))
            val bufferReader = BufferedReader(inputStream)
            var flag = true
            // Appends each line without a separator, so newlines are dropped; JSON ignores
            // whitespace between tokens, so parsing is unaffected.
            while (flag){
                val line = bufferReader.readLine()
                if(line != null){
                    result.append(line)
                } else {
                    flag = false
                }
            }
            bufferReader.close()
            return result.toString()
        }

        private fun translationElementJson(json:String):HashMap<String,ColorElement>{
            // The anonymous TypeToken subclass keeps the generic HashMap<String, ColorElement>
            // type at runtime, so Gson builds ColorElement values rather than plain maps.
            val mapType = object : TypeToken<HashMap<String, ColorElement>>() {}.type
            val gson = Gson()
            return gson.fromJson(json,mapType)
        }

        fun generatePalettes(context: Context): HashMap<String,ColorElement>{
            // Only the first call reads the asset; the context passed on later calls is not used.
            if(plettes == null){
                plettes = translationElementJson(getElementFromJson(context, palettesFilename))
            }
            return plettes!!
        }

    }

    companion object {
        const val KEY_GRADIENT = "gradient"
        const val KEY_AXIAL = "axialGradient"
        const val KEY_RADIAL = "radialGradient"
        const val KEY_CUSTOM = "customColor"
        const val KEY_TEXTURE = "texture"
        const val KEY_PURE = "pureColor"
        const val KEY_SUBJECT = "subjectColor"
    }
}
