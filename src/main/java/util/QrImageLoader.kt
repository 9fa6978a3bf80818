package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/** Draws a text (a payment link) as a QR code bitmap, with zxing's encoder. */
object QrImageLoader {
    private const val SIZE = 400

    /** The placeholder image stands in when the text cannot be encoded. */
    fun createQrBitmap(context: Context, text: String?, placeholderRes: Int): Bitmap? {
        val matrix = try {
            QRCodeWriter().encode(text.orEmpty(), BarcodeFormat.QR_CODE, SIZE, SIZE)
        } catch (e: WriterException) {
            return BitmapFactory.decodeResource(context.resources, placeholderRes)
        } catch (e: IllegalArgumentException) {
            return BitmapFactory.decodeResource(context.resources, placeholderRes)
        }
        val pixels = IntArray(SIZE * SIZE) { if (matrix[it % SIZE, it / SIZE]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
    }
}
