/*
 * Response shape of a countries request: a status code, a message and the country list.
 */
package com.elsavio.wirefox.model.result

import com.elsavio.wirefox.model.CountryModel

data class ResultCountries(
    val code: Int,
    val msg: String,
    val countries: List<CountryModel>
)
