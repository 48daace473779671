/*
 * Keeps the generic List type so Gson can parse JSON arrays.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import com.google.gson.reflect.TypeToken
import com.belvodex.ths.core.bean.SocialStockBean

class StockListTypeToken : TypeToken<List<SocialStockBean>>()
