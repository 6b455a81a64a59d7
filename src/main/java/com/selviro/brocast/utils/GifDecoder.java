package com.selviro.brocast.utils;

import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.Vector;

/**
 * Decodes the whole GIF in read() into full-screen Bitmaps, one per frame. Each frame is
 * composited onto the previous frame according to its disposal method.
 */
public class GifDecoder {

    protected static final int MAX_STACK_SIZE = 4096;//LZW字典的最大容量
    /**
     * File read status: No errors.
     */
    public static final int STATUS_OK = 0;//GIF解码状态：无错误

    /**
     * File read status: Format error.
     */
    public static final int STATUS_FORMAT_ERROR = 1;//GIF解码状态：格式错误

    /**
     * File read status: Open error. File is not readable or does not exist.
     */
    public static final int STATUS_OPEN_ERROR = 2;//GIF解码状态：打开出错。文档不可读或不存在
    /**
     * 当前帧的图像
     */
    protected Bitmap currentImage;
    protected Bitmap lastImage;//上一个帧的图像
    protected Vector<GifFrame> frames;//已解码的帧
    protected int lastWidth;//上一帧的宽度
    protected int lastHeight;//上一帧的高度
    protected int transparentIndex;
    protected short[] prefixTable;
    protected byte[] suffixTable;
    protected byte[] pixelStack;
    protected byte[] indexPixels;
    protected int frameCount;//帧的计数器
    protected int status;//当前解码状态
    protected InputStream inputStream;//输入流
    protected int width;// 整个GIF的宽度/高度,每一帧的还有自己的宽度和偏移
    protected int height;
    protected boolean hasGlobalColorTable;//全局颜色表标志
    protected int globalColorTableSize;//全局颜色表大小（占3个字节的24位表示颜色）
    protected int[] globalColorTable;//整个GIF图的颜色表
    protected int[] localColorTable;
    protected int[] activeColorTable;//有效颜色表
    protected int bgIndex;
    protected int bgColor;
    protected int lastBgColor;
    protected int pixelAspect;//像素的宽高比（w / h）
    protected boolean hasLocalColorTable;//是否具有局部颜色表
    protected boolean interlace;
    protected int localColorTableSize;//局部颜色表的大小
    protected int frameX;//帧在左上角的x坐标
    protected int frameY;
    protected int frameWidth;//帧的宽/高度
    protected int frameHeight;
    protected int lastX;//上一帧的x, y坐标
    protected int lastY;
    protected int loopCount = 1;
    protected int currentFrame = 0;
    protected byte[] block = new byte[256];
    protected int blockSize = 0;
    protected int disposalMethod = 0;//帧覆盖模式的代号
    protected int lastDisposal = 0;
    protected boolean hasTransparency = false;//是否使用透明色
    protected int delay = 0;


    public int getCurrentFrame() {
        return currentFrame;
    }

    public void setCurrentFrame(int CurrentFrame) {
        this.currentFrame = CurrentFrame;
        if (CurrentFrame > frames.size() - 1) {
            return;
        }
    }

    /**
     * Gets display width in pixels.
     *
     * @return GIF image width
     */
    public int getWidth() {
        return width;
    }

    /**
     * Gets display height in pixels.
     *
     * @return GIF image height
     */
    public int getHeight() {
        return height;
    }


    /**
     * Gets display duration for the specified frame.
     *
     * @param n index of the frame
     * @return delay in milliseconds, or -1 if the index is out of range
     */
    public int getDelay(int n) {
        delay = -1;
        if ((n >= 0) && (n < frameCount)) {
            delay = frames.elementAt(n).delay;
        }
        return delay;
    }

    /**
     * Gets the number of frames read from file.
     *
     * @return frame count
     */
    public int getFrameCount() {
        return frameCount;
    }

    /**
     * Gets the first (or only) image read.
     *
     * @return Bitmap containing first frame, or null if none.
     */
    public Bitmap getFirstFrame() {
        return getFrame(0);
    }

    /**
     * Gets the "Netscape" iteration count, if any.
     * A count of 0 means repeat indefinitely.
     *
     * @return iteration count if one was specified,
     *         else 1.
     */
    public int getLoopCount() {
        return loopCount;
    }


    protected void renderFrame() {
        int[] dest = new int[width * height];
        // fill in starting image contents based on last image's dispose code
        if (lastDisposal > 0) {
            // frameCount already counts the frame being rendered, so n - 1 is the frame two before
            // it. Example: for the fourth frame, frameCount 4 gives n 2 and copies frame 1. The
            // second frame has no such frame and starts empty.
            if (lastDisposal == 3) {
                // use image before last
                int n = frameCount - 2;
                if (n > 0) {
                    lastImage = getFrame(n - 1);
                } else {
                    lastImage = null;
                }
            }
            if (lastImage != null) {
                lastImage.getPixels(dest, 0, width, 0, 0, width, height);
                // copy pixels
                if (lastDisposal == 2) {
                    // fill last image rect area with background color
                    int c = 0;
                    // The old area is cleared to 0 (transparent) when the current frame's
                    // transparency flag is set, otherwise to the saved background color.
                    if (!hasTransparency) {
                        c = lastBgColor;
                    }
                    // The previous frame's rectangle is clipped to the screen. Rows outside it are
                    // skipped, and columns beyond the right edge are dropped.
                    int startX = Math.max(lastX, 0);
                    int endX = Math.min(lastX + lastWidth, width);
                    for (int i = 0; i < lastHeight; i++) {
                        int row = lastY + i;
                        if (row < 0 || row >= height) {
                            continue;
                        }
                        int n1 = row * width + startX;
                        int n2 = row * width + endX;
                        for (int k = n1; k < n2; k++) {
                            dest[k] = c;
                        }
                    }
                }
            }
        }

        // copy each source line to the appropriate place in the destination
        int pass = 1;
        int inc = 8;
        int iline = 0;
        for (int i = 0; i < frameHeight; i++) {
            int line = i;
            if (interlace) {
                if (iline >= frameHeight) {
                    pass++;
                    switch (pass) {
                        case 2:
                            iline = 4;
                            break;
                        case 3:
                            iline = 2;
                            inc = 4;
                            break;
                        case 4:
                            iline = 1;
                            inc = 2;
                            break;
                    }
                }
                line = iline;
                iline += inc;
            }
            line += frameY;
            if (line >= 0 && line < height) {
                int k = line * width;
                int dx = k + frameX; // start of line in dest
                int dlim = dx + frameWidth; // end of dest line
                // Pixels past the right edge of the logical screen are not drawn. Rows outside the
                // screen are skipped at 212.
                if ((k + width) < dlim) {
                    dlim = k + width; // past destination edge
                }
                int sx = i * frameWidth; // start of line in source
                while (dx < dlim) {
                    // map color and insert in destination
                    int index = ((int) indexPixels[sx++]) & 0xff;
                    // Every color table has 256 entries, so any byte index is in range.
                    int c = activeColorTable[index];
                    // A 0 entry (the transparent slot, or a slot past the colors read) leaves the
                    // pixel underneath. Read colors always carry alpha 0xFF, so they are never 0.
                    if (c != 0) {
                        dest[dx] = c;
                    }
                    dx++;
                }
            }
        }
        // ARGB_4444 keeps 4 bits per channel, so colors are quantized.
        currentImage = Bitmap.createBitmap(dest, width, height,
                Bitmap.Config.ARGB_4444);
    }

    public Bitmap getFrame(int n) {
        Bitmap im = null;
        if ((n >= 0) && (n < frameCount)) {
            im = frames.elementAt(n).image;
        }
        return im;
    }


    public Bitmap nextFrame() {
        Bitmap im = null;
        currentFrame++;
        if (currentFrame > frames.size() - 1) {
            currentFrame = 0;
        }
        // Cycles back to frame 0 after the last frame. It needs at least one decoded frame, since
        // elementAt throws on an empty Vector.
        im = frames.elementAt(currentFrame).image;
        return im;//返回对应帧的图像
    }

    public int getCurrentDelay() {
        return frames.elementAt(currentFrame).delay;
    }

    public int read(InputStream is) {//解码输入的GIF流
        resetState();//重置解码状态
        if (is != null) {
            this.inputStream = is;//输入流
            readHeader();//读取文件头
            if (!hasError()) {//判断是否有错
                readContents();//读入GIF图像的内容
                if (frameCount < 0) {
                    this.status = STATUS_FORMAT_ERROR;
                }
            }
        } else {
            status = STATUS_OPEN_ERROR;
        }
        // The stream is closed in every case. With a null stream, the resulting
        // NullPointerException is caught and printed here.
        try {
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    // LZW解码
    protected void decodeLzw() {
        // 初始化变量。
        int nullCode = -1;//表示还没有上一个编码
        // readFrame rejects sizes whose product would overflow an int before this runs.
        int npix = frameWidth * frameHeight;//Bitmap帧的像素数
        int available, clear, code_mask, code_size, end_of_information, in_code, old_code, bits, code, count, i, datum, first, top, bi, pi;
        /*b.创建帧缓冲区。
          这一步，是第二次为解码数据分配内存，
          这片内存存放解码后的帧图象数据（数组indexPixels明这片内存的首地址）。*/
        if (indexPixels == null || indexPixels.length < npix) {
            indexPixels = new byte[npix]; // allocate new pixel array
        }
        //prefix表示的是LZW压缩算法后的高速字典，用编码前缀表示当前编码的父节点，prefix[pi] =当前编码
        if (prefixTable == null) {
            prefixTable = new short[MAX_STACK_SIZE];
        }
        if (suffixTable == null) {
            suffixTable = new byte[MAX_STACK_SIZE];
        }
        //表示的是像素栈，就是一个栈存放LZW解码后会产生每个像素值
        if (pixelStack == null) {
            pixelStack = new byte[MAX_STACK_SIZE + 1];
        }
        //初始化LZW解码数据和变量：
        // Initialize GIF data stream decoder.
        // Read GIF pixel indices
        int dataSize = readByte(); //:读入第一个byte数据，后面要根据它获取很多信息包括GIF图的码表大小。同时，dataSize也是LZW数据压缩算法中最小码长
        // readByte gives -1 at end of stream. A limit of 11 keeps the starting code width at 12
        // bits or less, matching the 4096-entry tables.
        if (dataSize < 0 || dataSize > 11) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        //比如对于GIF图片最大支持256色的话，那么codeSize = 8, 然后codeSize++一次
        clear = 1 << dataSize;//clear表示的是该算法中的初始化表编码，用来初始化所有码长的字典表；
        end_of_information = clear + 1;//一段数据块的结束标志,eoi表示的是该算法中的结束标志；
        available = clear + 2;//available :表示的是当前可用编码，超出这位数就要增加数据位数
        old_code = nullCode;//old_code:上一个 编码
        code_size = dataSize + 1;//code_size :当前编码器位数
        code_mask = (1 << code_size) - 1;//表示的是当前编码（计算方法为：(1 << code_size) - 1），采用一个mask描述
        for (code = 0; code < clear; code++) {//构造字典表，只包含字符根节点
            prefixTable[code] = 0;
            suffixTable[code] = (byte) code;//初始化最大索引数的前缀和后缀
        }

        // Decode GIF pixel stream.
        //按原图(GIF帧)的逐个像素扫描，也就是对原图中每一块数据（byte）进行解码
        /*a.LZW解码过程*/
        datum = bits = count = first = top = pi = bi = 0;
        for (i = 0; i < npix; ) {

            if (top == 0) {//top为0时，已经将pixelStack里的数据取完了,需要解码下一个编码
                if (bits < code_size) {//如果剩余的位数bits(未被处理)少于当前编码器位数code_size(目的是要凑出一段数据)的话(初始为0)
                    // Load bytes until there are enough bits for a code.
                    if (count == 0) {
                        // Read a new data block.
                        count = readBlock();//读入新的数据块
                        // A zero-length sub-block or end of stream ends the data. Any pixels not
                        // decoded are zeroed below.
                        if (count <= 0) {
                            break;
                        }
                        bi = 0;
                    }

                    // Codes are packed least significant bit first. Each new byte goes above the
                    // bits already held, and codes are taken from the low end.
                    datum += (((int) block[bi]) & 0xff) << bits;//合并一段数据,注意是先放低位数据,然后倒序放高位数据.
                    bits += 8;//bits往后移动8位
                    bi++;
                    count--;
                    continue;
                }
                // Get the next code.
                code = datum & code_mask;//获取当前所要处理的码值
                datum >>= code_size;// 处理完一段，则数据右移code_size位数
                bits -= code_size;
                // A code above available cannot be built from the table, so it is treated like end
                // of information.
                if ((code > available) || (code == end_of_information)) {//非法编码或结束标志
                    break;
                }
                if (code == clear) {//遇到清除码
                    // Reset decoder.
                    code_size = dataSize + 1;//重新设置码长
                    code_mask = (1 << code_size) - 1;//重新创建编码
                    available = clear + 2;
                    old_code = -1;
                    continue;
                }
                if (old_code == nullCode) {//第一个编码直接输出
                    pixelStack[top++] = suffixTable[code];//放入像素栈
                    old_code = code;
                    first = code;
                    continue;
                }
                in_code = code;//放入需要解码的编码
                // Code equal to the next free slot is not in the table yet. Its string is the
                // previous string plus that string's first index, so first is pushed now and
                // old_code is expanded below.
                if (code == available) {
                    pixelStack[top++] = (byte) first;
                    code = old_code;
                }
                // Walks the prefix chain from the code back to a root code (at most clear),
                // pushing suffixes. The string comes out reversed, and popping at 399 restores its
                // order.
                while (code > clear) {
                    pixelStack[top++] = suffixTable[code];
                    code = prefixTable[code];
                }
                first = ((int) suffixTable[code]) & 0xff;

                // Add a new string to the string table,

                if (available >= MAX_STACK_SIZE) {
                    break;
                }
                pixelStack[top++] = (byte) first;//像素按逆序入栈，故读取时应该从最后的下标读取

                prefixTable[available] = (short) old_code;//保存到高速字典
                suffixTable[available] = (byte) first;
                available++;
                // The code width grows when available reaches a power of two, but never past 12
                // bits. Example: available 512 with code_size 9 makes code_size 10 and code_mask
                // 511 + 512 = 1023.
                if (((available & code_mask) == 0)
                        && (available < MAX_STACK_SIZE)) {
                    code_size++;
                    code_mask += available;//重新编码设置
                }
                old_code = in_code;
            }

            // Pop a pixel off the pixel stack.
            //输出到像素数组，
            top--;
            // indexPixels用来存放当前有效帧解码出来的数据
            indexPixels[pi++] = pixelStack[top];//像素值
            i++;//自增1
        }

        for (i = pi; i < npix; i++) {
            indexPixels[i] = 0; // clear missing pixels
        }

    }

    /**
     * Returns true if an error was encountered during reading/decoding
     */
    protected boolean hasError() {//判断是否有错误
        return status != STATUS_OK;
    }

    /**
     * Initializes or re-initializes reader
     * 变量重新初始化
     */

    public void resetState() {
        status = STATUS_OK;
        frameCount = 0;
        frames = new Vector<GifFrame>();
        globalColorTable = null;
        localColorTable = null;
    }

    /**
     * Reads a single byte from the input stream.
     */
    protected int readByte() {
        int curByte = 0;
        try {
            curByte = inputStream.read();//每次读入一个8位无符号二进制数（范围0~255）
        } catch (Exception e) {
            status = STATUS_FORMAT_ERROR;
        }
        return curByte;
    }

    /**
     * Reads next variable length block from input.
     *
     * @return number of bytes stored in "buffer"
     */
    protected int readBlock() {
        // At end of stream the size is -1 and nothing is read. A block shorter than its declared
        // size sets a format error.
        blockSize = readByte();//第一个字节是表示数据块的大小，这样可以在下次直接读入相应大小的数据块
        int n = 0;
        if (blockSize > 0) {
            try {
                int count = 0;
                while (n < blockSize) {
                    count = inputStream.read(block, n, blockSize - n);
                    if (count == -1) {
                        break;
                    }
                    n += count;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (n < blockSize) {
                status = STATUS_FORMAT_ERROR;
            }
        }
        return n;
    }

    /**
     * Reads color table as 256 RGB integer values
     * @param ncolors int number of colors to read
     * @return int array containing 256 colors (packed ARGB with full alpha)
     */
    protected int[] readColorTable(int ncolors) {
        int nbytes = 3 * ncolors;//每个颜色占3个字节
        int[] tab = null;
        byte[] c = new byte[nbytes];//颜色表的byte值
        int n = 0;
        try {
            int count;
            while (n < nbytes && (count = inputStream.read(c, n, nbytes - n)) > 0) {
                n += count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (n < nbytes) {
            status = STATUS_FORMAT_ERROR;
        } else {
            tab = new int[256]; // 最大颜色表，256值
            int i = 0;
            int j = 0;
            while (i < ncolors) {
                int r = ((int) c[j++]) & 0xff;
                int g = ((int) c[j++]) & 0xff;
                int b = ((int) c[j++]) & 0xff;
                // Packs the bytes with full alpha. Example: 0x12 0x34 0x56 gives 0xFF123456. Slots
                // from ncolors up to 255 stay 0.
                tab[i++] = 0xff000000 | (r << 16) | (g << 8) | b;//转成二进制颜色码
            }
        }
        return tab;//返回颜色表
    }

    /**
     * Main file parser.
     * Reads GIF content blocks.
     * GIF内容分析
     */
    protected void readContents() {
        // 读取GIF格式块
        boolean done = false;
        while (!(done || hasError()))//结束条件
        {
            // At end of stream readByte gives -1, which reaches default and ends the loop with a
            // format error. Frames already decoded stay in frames.
            int code = readByte();//读入数据
            switch (code) {
                //0x3B (文件结尾)

                case 0x3B: // 结束文件结束
                    done = true;
                    break;

                case 0x00: // 忽略
                    break;

                // 数据块扩展

                case 0x21: // ！，扩展Introducer
                    code = readByte();//下一个字节对应了扩展标识，分别对应了扩展的各种方式
                    switch (code) {

                        case 0xf9:// 图形控制扩展标签
                            readGraphicControl();//图形.独立控制
                            break;

                        case 0xff: //应用扩展模块
                            readBlock();
                            // The first sub-block holds the 11-byte application identifier. Any
                            // other application data is skipped.
                            String app = "";
                            for (int i = 0; i < 11; i++) {
                                app += (char) block[i]; // 扩展类型
                            }
                            if (app.equals("NETSCAPE2.0")) {
                                readNetscapeExtension();
                            } else
                                skipBlocks(); // 忽略
                            break;

                        default: // 忽略
                            skipBlocks();
                            break;
                    }
                    break;

                case 0x2C: // ，图像分离器图块
                    readFrame();//显示帧数据块
                    break;

                default://错误状态
                    status = STATUS_FORMAT_ERROR;
            }
        }
    }

    /**
     * Reads Graphics Control Extension values
     *  Control block (图形控制块)
     */
    protected void readGraphicControl() {
        readByte(); //固定的值0x04
        //接下来是压缩字段，1个byte（图像的处理方式）表示,它的最低位表示的是透明标志
        int packed = readByte(); // packed fields
        // Bits 2-4 give the disposal method and bit 0 the transparency flag. Example: packed 0x09
        // means disposal 2 with transparency.
        disposalMethod = (packed & 0x1c) >> 2; // disposal method
        if (disposalMethod == 0) {
            disposalMethod = 1; // elect to keep old image if discretionary
        }
        hasTransparency = (packed & 1) != 0;
        // The stored value is in hundredths of a second, so 10 becomes 100 ms.
        delay = readShort() * 10; // delay in milliseconds
        // transparent color if given
        transparentIndex = readByte();
        /*
          Block Terminator (块终结符)
          当一个数据块被分隔后剩下的最后一部分数据(或者当is87a图形里数据块都分隔完了的时候剩下的所有数据),
          由一个内容为0的字节来表示. 它里面包含有图形剩下部分的行数，每个可变长度图形分隔块的起始和结束。
          只有is89a图形里出现的图形描述块, plain text extension (以及它后面的所有块),
          图形控制扩展块和应用扩展块的结束受被分隔数据块处理后的子块块终结符控制。
         */
        readByte();
    }

    /**
     * Reads GIF file header information.
     * Logical Screen Descriptor (逻辑屏幕描述符分析)
     */
    protected void readHeader() {
        String id = "";
        //Header Block (文件头)
        //6个byte用于确定GIF文档格式版本
        for (int i = 0; i < 6; i++) {
            id += (char) readByte();//一共6个字节的GIF文件头,标记是GIF89a还是GIF87a什么的,记录的方式为一个字节ACSII
        }
        // Only the "GIF" prefix is checked; the three version bytes are not checked.
        if (!id.startsWith("GIF")) {//解析开始的GIF87a/GIF89a内容，GIF89a后面可以支持动画
            status = STATUS_FORMAT_ERROR;
            return;
        }

        //Logical Screen Descriptor (逻辑屏幕描述块)
        /*
         *逻辑屏幕描述符域告诉解码器如何解码一幅图片.
            所有这些域的值将会在整幅图片中保持有效,包括那些多图片的GIF文件,除非有一个图形控制扩展更改了它们的设置.
            扩展标题域在这些域后面,这是逻辑屏幕描述符的结束.
         */
        readLogicalScreenDescriptor();//读取逻辑的屏幕描述(全局变量)

        // 如果有全局颜色表，则使用它
        /*
        Global Color Table (全局颜色表)
        全局颜色表的位数取决于图形本身, 紧随逻辑屏幕描述符后的下一个域.
        如果在前一个域的GCT flag为0, 那么 Background Color Index 应该被忽略.
         */
        if (hasGlobalColorTable && !hasError()) {//如果具有全局颜色表
            //读入颜色表，传入参数为颜色个数(一个颜色数)
            globalColorTable = readColorTable(globalColorTableSize);//创建颜色表
            // An out-of-range background index leaves bgColor unchanged.
            if (globalColorTable != null && bgIndex >= 0 && bgIndex < globalColorTable.length) {
                bgColor = globalColorTable[bgIndex];//读取背景颜色（全局）
            }
        }
    }

    protected void readFrame() {
        int i;
        int savedColor = 0;//保存颜色

        // Image Descriptor (图像描述块)
        /*每一图像描述符域都有一个固定的长度10字节,它还非得有不可以分割的局域颜色表域.它们包括图像分隔符,
         *图像在逻辑屏幕上的位置信息和一些与局域颜色表相关联的信息.
         */
        //读取帧的位置信息和宽、高
        frameX = readShort();// (sub)image position & size
        frameY = readShort();// (一帧图像有自己的位置和大小)
        frameWidth = readShort();//读取该帧的宽度，限定了显示区域
        frameHeight = readShort();//读取该帧的高度，限定了显示区域

        int packed = readByte();//根据控制字节（图像的处理方式），初始化局部标志位
        hasLocalColorTable = (packed & 0x80) != 0; // 1 - local color table flag interlace
        interlace = (packed & 0x40) != 0; // 2 - interlace flag
        // 3 - sort flag
        // 4-5 - reserved
        localColorTableSize = 2 << (packed & 0x07); // 6-8 - local color table size
        /*
         * starting from 2 in "pow( 2, n+1 )"
         * so color table size is "2^1 ... 2^n"
         */


        //局部颜色表（可能会存在）
        /*
        Local Color Table (局部颜色表)
        位数取决于图形本身,紧跟在图像描述块后, Table Based Image Data 之前.如果局部颜色表的标志是0,
        则图像描述块后面紧跟图像基于表的数据. 如果在图像描述块里的局部颜色表标志是1,
        那么局部颜色表紧跟在图像描述块后, Table Based Image Data 前面.
         */
        //根据配置选择局部或全局颜色表
        if (hasLocalColorTable) {//如果有局部的颜色标签
            // 读入局部变量颜色表
            localColorTable = readColorTable(localColorTableSize);//局部读入
            activeColorTable = localColorTable;//使用局部颜色表
        } else {
            activeColorTable = globalColorTable;//全局表
            if (bgIndex == transparentIndex) {//判断索引是否相同
                bgColor = 0;//则背景色为0
            }
        }
        // The transparent slot is zeroed in place in the active table, which may be the shared
        // global table. It is restored at 716 so later frames without transparency see the real
        // color.
        boolean replaceTransparent = hasTransparency && activeColorTable != null
                && transparentIndex >= 0 && transparentIndex < activeColorTable.length;
        if (replaceTransparent) {//判断是否是透明的
            savedColor = activeColorTable[transparentIndex];//保存透明索引原来的颜色
            activeColorTable[transparentIndex] = 0;//设为透明
        }

        if (activeColorTable == null) {
            status = STATUS_FORMAT_ERROR;
        }

        // readShort returns a negative value once the stream has ended, so negative values here
        // mean truncated input. The long products keep the pixel-count check itself from
        // overflowing.
        if (frameX < 0 || frameY < 0 || frameWidth < 0 || frameHeight < 0
                || width <= 0 || height <= 0
                || (long) width * height > Integer.MAX_VALUE
                || (long) frameWidth * frameHeight > Integer.MAX_VALUE) {
            status = STATUS_FORMAT_ERROR;
        }

        // Decode GIF pixel stream.
        if (!hasError()) {
            //LZW图像数据
            /*
             * Table Based Image Data (表基础图像数据)
             * 图像数据由描述图像每一个像素的索引字节序列组成.
               所以图像数据的顺序是自左往右,自上往下, interlaced order 如果图像描述块的局部的interlace域是1.
             */
            decodeLzw();//lzw解码

            // Read Image Data (表基础图像数据)
            /*
             * 所有的图像数据被分离成重整大小的数据块. 这些数据块中的有效负载的最大字节数是255.
               每一个数据块用一个或更多字节当前数据子块的标志符并被放在有效负载之前.
            */
            skipBlocks();//跳过剩余的数据块
            if (!hasError()) {
                frameCount++;//帧数+1

                currentImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);//创建位图
                renderFrame();
                // The frame keeps the delay from the latest graphic control block. resetFrame sets
                // it back to 0, so a frame without such a block gets 0.
                frames.addElement(new GifFrame(currentImage, delay));//添加帧
                if (replaceTransparent) {
                    activeColorTable[transparentIndex] = savedColor;//恢复透明索引原来的颜色
                }
                //重置帧状态，供下一帧使用
                resetFrame();
            }
        }
    }

    /**
     * Reads Logical Screen Descriptor
     * 读取逻辑屏幕描述块(如何解析一幅图像)
     */
    protected void readLogicalScreenDescriptor() {
        // 逻辑屏幕大小
        width = readShort();
        height = readShort();//以上控制图像显示大小，

        //其他标志位，包括颜色表等
        int packed = readByte();//将读到的一个byte作为压缩字段
        hasGlobalColorTable = (packed & 0x80) != 0; // 全局颜色表标志（1是）
        // 2-4 : 颜色解析
        // 5 : 排序标志
        globalColorTableSize = 2 << (packed & 7);//全局颜色表大小,compressed[2:0]代表颜色位数-1,如000-111可表示2到256色，
        // 所以可得2^(2+1)到2^(2+1+1)，这里应用了左移（<<)来表示了这个范围;
        // The number of bytes contained in the Global Color Table. To determine that actual size of the color table, raise 2 to [the value of the field + 1].
        bgIndex = readByte();//背景色索引
        pixelAspect = readByte();//像素宽高比
    }

    /**
     * Reads Netscape extenstion to obtain iteration count
     */
    protected void readNetscapeExtension() {
        do {
            readBlock();
            // Sub-block 1 carries a 16-bit little-endian loop count. Example: bytes 01 05 00 give
            // 5, and 01 00 00 gives 0, meaning repeat forever.
            if (block[0] == 1) {
                // loop count sub-block
                int b1 = ((int) block[1]) & 0xff;
                int b2 = ((int) block[2]) & 0xff;
                loopCount = (b2 << 8) | b1;
            }
        } while ((blockSize > 0) && !hasError());
    }

    /**
     * Reads next 16-bit value, LSB first
     */
    protected int readShort() {
        // 读取16位值，低字节在前
        return readByte() | (readByte() << 8);
    }

    /**
     * 帧的重置，供下一帧使用
     * Resets frame state for reading next image.
     */
    protected void resetFrame() {
        // Values saved here drive the next frame's disposal. Graphic control values are cleared so
        // each block applies to one image only.
        lastDisposal = disposalMethod;
        lastX = frameX;
        lastY = frameY;
        lastWidth = frameWidth;
        lastHeight = frameHeight;
        lastImage = currentImage;
        lastBgColor = bgColor;
        disposalMethod = 0;
        hasTransparency = false;
        delay = 0;
        localColorTable = null;
    }

    /**
     * Skips variable length blocks up to and including next zero length block.
     */
    protected void skipBlocks() {
        // Reads sub-blocks until the zero-length terminator. End of stream also stops it, because
        // readBlock then sets blockSize to -1.
        do {
            readBlock();
        } while ((blockSize > 0) && !hasError());
    }

    /**
     * Single frame image and metadata.
     * 单帧图像和元数据
     */
    class GifFrame {
        public Bitmap image;//图像每一帧
        public int delay;//每一帧的延迟时间

        public GifFrame(Bitmap bitamp, int delay1) {
            image = bitamp;
            delay = delay1;
        }
    }

}
