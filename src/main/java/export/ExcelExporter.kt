/*
 * Exports records to an .xls file with the jxl library in two passes. writeTagsFile first creates
 * the file with one sheet, named "tags", and a header row. writeRecords then reopens that file,
 * makes a writable copy at the same path and appends one row per record. exportRecords runs the
 * two passes in that order. The cell formats are shared fields that initFormats fills in, so
 * writeRecords depends on writeTagsFile having run first.
 */
package export

import android.content.Context
import app.locker.util.RecordTextUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import jxl.Workbook
import jxl.WorkbookSettings
import vi.com.locker_base.model.bean.RecordBean
import jxl.format.Alignment
import jxl.format.Border
import jxl.format.BorderLineStyle
import jxl.format.Colour
import jxl.write.Label
import jxl.write.WritableCellFormat
import jxl.write.WritableFont
import jxl.write.WritableWorkbook
import jxl.write.WriteException

object ExcelExporter {
    /**
     * These are null until initFormats has run, and they are reused by every later write.
     */
    private var titleFont: WritableFont? = null
    private var titleFormat: WritableCellFormat? = null
    private var headerFont: WritableFont? = null
    private var headerFormat: WritableCellFormat? = null
    private var cellFont: WritableFont? = null
    private var cellFormat: WritableCellFormat? = null
    
    /**
     * The formats are shared state, rebuilt on every writeTagsFile call; if WriteException is thrown
     * partway, the fields after that point keep their earlier values.
     */
    fun initFormats() {
        try {
            titleFont = WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD)
            titleFont!!.setColour(Colour.WHITE)
            titleFormat = WritableCellFormat(titleFont)
            titleFormat!!.setAlignment(Alignment.CENTRE)
            titleFormat!!.setBorder(Border.ALL, BorderLineStyle.THIN)
            titleFormat!!.setBackground(Colour.GREY_50_PERCENT)
            
            headerFont = WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD)
            headerFormat = WritableCellFormat(headerFont)
            headerFormat!!.setAlignment(Alignment.CENTRE)
            headerFormat!!.setBorder(Border.ALL, BorderLineStyle.THIN)
            headerFormat!!.setBackground(Colour.WHITE)
            
            cellFont = WritableFont(WritableFont.ARIAL, 12)
            cellFormat = WritableCellFormat(cellFont)
            cellFormat!!.setBorder(Border.ALL, BorderLineStyle.THIN)
        } catch (e: WriteException) {
            e.printStackTrace()
        }
    }
    
    fun writeTagsFile(path: String?, colName: Array<String>): Boolean {
        initFormats()
        var wwb: WritableWorkbook? = null
        try {
            // A null path throws at this point, and the catch below turns that into a false
            // return.
            val file = File(path)
            if (!file.exists()) {
                // The parent directory must already exist; exportRecords creates it beforehand.
                file.createNewFile()
            }
            wwb = Workbook.createWorkbook(file)
            val ws = wwb.createSheet("tags", 0)
            ws.addCell(Label(0, 0, path, titleFormat))
            for (i in colName.indices) {
                // Each header goes to row 0 at column i.
                ws.addCell(Label(i, 0, colName[i], headerFormat))
            }
            wwb.write()
            // The finally block still closes the workbook after this return.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                wwb?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }
    
    /**
     * These eight titles line up with the eight values that writeRecords adds to each row.
     */
    private val headers = arrayOf("编号", "时间", "类型", "用户", "箱号", "大小", "内容", "明细")
    private val versions = arrayOf("V1", "V2", "V3", "V4", "V5", "V6", "V7", "V7")
    private val permissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    
    fun exportRecords(
        context: Context,
        path: String,
        fileName: String,
        recordBeanList: List<RecordBean>?
    ): Boolean {
        val dir = File(path)
        if (!dir.exists()) {
            // Missing directories are created here so that createNewFile in writeTagsFile can
            // succeed.
            dir.mkdirs()
        }
        // The path and file name are joined with no separator, so path needs a trailing one. For
        // example, "dir/" + "report" gives "dir/report.xls", while "dir" + "report" gives
        // "dirreport.xls". The trim also strips control characters, not just spaces.
        val filePath = path.trim { it <= ' ' } + fileName.trim { it <= ' ' } + ".xls"
        // The header file must exist first, because writeRecords reopens it and adds rows below
        // the headers. Either step failing makes the export report false.
        val tagsWritten = writeTagsFile(filePath, headers)
        // writeRecords is called before the && is evaluated, so it runs even when writing the tags
        // failed.
        return writeRecords(context, recordBeanList, filePath) && tagsWritten
    }
    
    fun writeRecords(
        context: Context,
        list: List<RecordBean>?,
        filePath: String?
    ): Boolean {
        // A null or empty list counts as success and leaves the file with only its header row.
        if (list == null || list.size <= 0) return true
            var inputStream: InputStream? = null
            var wb: WritableWorkbook? = null
            try {
                val file = File(filePath)
                WorkbookSettings().setEncoding("UTF-8")
                inputStream = FileInputStream(file)
                val workbook = Workbook.getWorkbook(inputStream)
                // jxl does not edit a file in place. The existing workbook is read from the
                // stream, and a writable copy aimed at the same path replaces the file when write
                // is called.
                wb = Workbook.createWorkbook(File(filePath), workbook)
                val sheet = wb!!.getSheet(0)
                var row = 0
                for (bean in list) {
                    val strings = ArrayList<String?>()
                    // row is incremented first, so the first record lands in row 1 under the
                    // headers and shows number 1. The same value serves as both the sheet row and
                    // the displayed number.
                    strings.add((++row).toString())
                    strings.add(RecordTextUtils.formatTime(bean))
                    strings.add(RecordTextUtils.getUserTypeText(bean, context.resources))
                    strings.add(RecordTextUtils.getUserNameOrDefault(bean))
                    strings.add(bean.boxNum.toString() + "号")
                    strings.add(RecordTextUtils.getBoxSizeText(bean, context.resources))
                    strings.add(RecordTextUtils.getBoxUseTypeText(bean, context))
                    // Records with use type 99 show their remake text in the last column instead
                    // of the built description.
                    if (bean.boxUseType == 99) {
                        strings.add(bean.remake)
                    } else {
                        strings.add(RecordTextUtils.buildRecordDescription(bean, context))
                    }
                    for (i in strings.indices) {
                        sheet.addCell(Label(i, row, strings[i], cellFormat))
                    }
                }
                wb.write()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // The workbook and the input stream are closed in separate try blocks, so a
                    // failure closing one does not skip closing the other.
                    wb?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return false
    }
}
