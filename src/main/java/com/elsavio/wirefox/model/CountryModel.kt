/*
 * Holds one country's display emoji, flag URL and list of states.
 */
package com.elsavio.wirefox.model

data class CountryModel(
    var country: String,
    var emoji: String,
    var flagUrl: String,
    var states: List<StateModel>
)
