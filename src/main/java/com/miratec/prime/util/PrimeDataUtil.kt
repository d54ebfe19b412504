/*
 * Turns store price data into display strings: fixed-decimal totals with a currency symbol,
 * per-day and per-month unit prices, and discount percentages shown as localized text. Plan
 * periods map to period labels, and two checks report whether a promotion is still running and
 * whether a free trial applies. The price helpers all divide the raw amount by 100 and show two
 * decimals. The per-unit helpers pass through convertFloat, which truncates before formatting, so
 * they can come out one cent below a plainly rounded figure. None of the functions keeps state
 * between calls.
 */
package com.miratec.prime.util

import android.content.Context

import cn.belvatix.be.model.SubscriptionActivityPlan
import cn.belvatix.be.model.subscription.SubscriptionPlans

import com.miratec.landador.prime.R
import com.miratec.landador.util.getFormatStringSafe
import com.miratec.landador.util.time.toIntTimestamp
import com.miratec.prime.model.SkuDetailsModel

import java.text.DecimalFormat
import java.text.ParseException
import java.util.Currency

object PrimeDataUtil {
    /**
     * 带货币符号的总价格
     */
    fun getTotalFee(skuDetails: SkuDetailsModel): String {
        // Example: an amount of 1999 gives "19.99". Currency.getInstance throws
        // IllegalArgumentException for an unknown code, and the symbol it returns depends on the
        // default locale.
        val formatPrice = String.format("%.2f", skuDetails.priceAmountMicros / (1.0f*100))
        return "${Currency.getInstance(skuDetails.priceCurrencyCode).symbol}${formatPrice}"
    }
    fun getFormatFee(priceCurrencyCode:String, priceAmountMicros: Long): String {
        val formatPrice = String.format("%.2f", priceAmountMicros / (1.0f*100))
        return "${Currency.getInstance(priceCurrencyCode).symbol}${formatPrice}"
    }

    /**
     * 获取每天价格
     */
    fun getPreDayFee(context: Context, femometerSkuDetails: SkuDetailsModel): String {
        if (femometerSkuDetails.type == SkuDetailsModel.TYPE.LIFETIME) {
            return ""
        }
        val symbol = Currency.getInstance(femometerSkuDetails.priceCurrencyCode).symbol
        val fee = when (femometerSkuDetails.type) {
            SkuDetailsModel.TYPE.WEEKLY -> {
                symbol + String.format("%.2f", convertFloat(femometerSkuDetails.priceAmountMicros / (1.0f * 100) / 7))
            }

            SkuDetailsModel.TYPE.MONTHLY -> {
                symbol + String.format("%.2f", convertFloat(femometerSkuDetails.priceAmountMicros / (1.0f * 100) / 30))
            }

            SkuDetailsModel.TYPE.QUARTERLY -> {
                symbol + String.format("%.2f", convertFloat(femometerSkuDetails.priceAmountMicros / (1.0f * 100) / 90))
            }

            SkuDetailsModel.TYPE.YEARLY -> {
                symbol + String.format("%.2f", convertFloat(femometerSkuDetails.priceAmountMicros / (1.0f * 100) / 365))
            }

            SkuDetailsModel.TYPE.HALF_YEARLY -> {
                symbol + String.format("%.2f", convertFloat(femometerSkuDetails.priceAmountMicros / (1.0f * 100) / 180))
            }
            else -> {
                ""
            }
        }
        return "${fee}/${context.getString(R.string.common_unit_day1)}"
    }

    /**
     * Splits over 1, 3, 6 or 12 months. WEEKLY is not matched, so it falls into the else branch
     * like any other unmatched type.
     */
    fun getPreMonthFee(context: Context, femometerSkuDetails: SkuDetailsModel): String {
        if (femometerSkuDetails.type == SkuDetailsModel.TYPE.LIFETIME) {
            return ""
        }
        val symbol = Currency.getInstance(femometerSkuDetails.priceCurrencyCode).symbol
        val fee = when (femometerSkuDetails.type) {


            SkuDetailsModel.TYPE.MONTHLY -> {
                symbol + String.format("%.2f", convertFloat(femometerSkuDetails.priceAmountMicros / (1.0f * 100) ))
            }

            SkuDetailsModel.TYPE.QUARTERLY -> {
                symbol + String.format("%.2f", convertFloat(femometerSkuDetails.priceAmountMicros / (1.0f * 100) / 3))
            }

            SkuDetailsModel.TYPE.YEARLY -> {
                symbol + String.format("%.2f", convertFloat(femometerSkuDetails.priceAmountMicros / (1.0f * 100) / 12))
            }

            SkuDetailsModel.TYPE.HALF_YEARLY -> {
                symbol + String.format("%.2f", convertFloat(femometerSkuDetails.priceAmountMicros / (1.0f * 100) / 6))
            }
            else -> {
                ""
            }
        }
        return "${fee}/${context.getString(R.string.prime_month)}"
    }

    /**
     * 与周订阅的日均价格相比的优惠百分比
     */
    fun getSavePrice(context: Context, weeklyPrice: Long, detail: SkuDetailsModel): String {
        var percent=""
        try {
            val num: Number = when (detail.type) {
                SkuDetailsModel.TYPE.WEEKLY -> {
                    0
                }

                SkuDetailsModel.TYPE.MONTHLY -> {
                    100 - (detail.priceAmountMicros*1.0 / 30 / (weeklyPrice*1.0 / 7))*100
                }

                SkuDetailsModel.TYPE.QUARTERLY -> {
                    100-(detail.priceAmountMicros*1.0 / 90 /(weeklyPrice*1.0 / 7))*100
                }

                SkuDetailsModel.TYPE.YEARLY -> {
                    100-(detail.priceAmountMicros*1.0 / 365 / (weeklyPrice*1.0 / 7) )*100
                }

                SkuDetailsModel.TYPE.HALF_YEARLY -> {
                    100-(detail.priceAmountMicros*1.0 / 180 / (weeklyPrice*1.0 / 7) )*100
                }

                else -> {0}
            }
            // num is a Number compared through equals. Only the Int 0 from the WEEKLY and else
            // branches matches here; a computed Double never equals the Int 0. Any exception from
            // the lookups leaves percent empty.
            percent=if (num==0){
                context.getString(R.string.prime_text_normal)
            }else{
                context.getFormatStringSafe(R.string.prime_text_discount,num.toInt())?:""
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return percent
    }

    /**
     * 按年化价格计算两个订阅之间的折扣
     */
    fun SkuDetailsModel.getSavePrice(context: Context, detail: SkuDetailsModel): String {
        var percent = ""
        try {
            val valueBase = when (type) {
                SkuDetailsModel.TYPE.WEEKLY -> {
                    priceAmountMicros / 7f * 365f
                }

                SkuDetailsModel.TYPE.MONTHLY -> {
                    priceAmountMicros / 30f * 365f
                }

                SkuDetailsModel.TYPE.QUARTERLY -> {
                    priceAmountMicros / 90f * 365f
                }

                SkuDetailsModel.TYPE.YEARLY -> {
                    priceAmountMicros.toFloat()
                }

                SkuDetailsModel.TYPE.HALF_YEARLY -> {
                    priceAmountMicros * 2f
                }
                else -> {
                    0f
                }
            }

            val value = when (detail.type) {
                SkuDetailsModel.TYPE.WEEKLY -> {
                    detail.priceAmountMicros / 7f * 365f
                }

                SkuDetailsModel.TYPE.MONTHLY -> {
                    detail.priceAmountMicros / 30f * 365f
                }

                SkuDetailsModel.TYPE.QUARTERLY -> {
                    detail.priceAmountMicros / 90f * 365f
                }

                SkuDetailsModel.TYPE.YEARLY -> {
                    detail.priceAmountMicros.toFloat()
                }

                SkuDetailsModel.TYPE.HALF_YEARLY -> {
                    detail.priceAmountMicros * 2f
                }
                else -> {
                    0f
                }
            }
            // This is float division, so when value is 0f it gives Infinity or NaN rather than
            // throwing an exception.
            val discount = 100f - valueBase / value * 100f
            val formatText=context.getFormatStringSafe(R.string.prime_text_discount, discount.toInt())
            percent= formatText?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return percent
    }
    /**
     * 获取周期
     */
    fun getPeriod(context: Context, plan: SubscriptionPlans): String {
        // QUARTERLY maps to the 12-weeks label, and LIFETIME reuses the yearly label. Any other
        // period value gives an empty string.
        return if (plan.period == SubscriptionPlans.Period.WEEKLY.value) {
            context.getString(R.string.prime_payment_weekly)
        } else if (plan.period == SubscriptionPlans.Period.MONTHLY.value) {
            context.getString(R.string.prime_payment_monthly)
        } else if (plan.period == SubscriptionPlans.Period.QUARTERLY.value) {
            context.getString(R.string.prime_payment_12weeks)
        } else if (plan.period == SubscriptionPlans.Period.YEARLY.value) {
            context.getString(R.string.prime_payment_yearly)
        }else if (plan.period == SubscriptionPlans.Period.LIFETIME.value) {
            context.getString(R.string.prime_payment_yearly)
        } else {
            ""
        }
    }
    //保留两位小数（多余的小数直接截断）。
    fun convertFloat(x: Float): Float {
        // 定义一个表示格式的字符串
        var decimalFormat = DecimalFormat("#.00")
        // Truncates toward zero at two decimals. Example: 2.857 becomes 285, then 2.85. Values
        // whose scaled size passes the Int range are clamped by toInt.
        var num = ((x * 100).toInt()) * 1.0f / 100 //截断后面的无效的小数


        var p: Float // 定义一个保存后的结果
        try {
            // Formats the value with the same DecimalFormat instance that parses it back, so the
            // round trip uses one locale. If parsing fails, the truncated value is kept.
            p = decimalFormat.parse(decimalFormat.format(num.toDouble())).toFloat()
        } catch (exception: ParseException) {
            exception.printStackTrace()
            p = num
        }
        return p
    }

    fun isDiscount(activityPlan: SubscriptionActivityPlan): Boolean {
        // The promotion counts only while the current time, converted by toIntTimestamp, is still
        // before endTime.
        return activityPlan.type == SubscriptionActivityPlan.Type.DISCOUNT.value
                && System.currentTimeMillis().toIntTimestamp() < activityPlan.endTime

    }

    fun isFreeTrial(skuDetails: SkuDetailsModel, hasPurchased: Boolean): Boolean {
        val isFreeTrial = skuDetails.plan.freeTrialDays > 0
        // A trial is offered only when the plan has a positive number of trial days and the user
        // has not purchased.
        return !hasPurchased && isFreeTrial
    }
}
