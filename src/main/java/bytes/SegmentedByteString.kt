/*
 * Represents one logical byte string spread over several byte arrays, without joining them. The
 * first `segments.size` entries of `directory` hold cumulative end offsets, and the next
 * `segments.size` entries hold where each segment starts in its array. A logical position is
 * resolved in three steps: `CoroutineUtils.segment` picks the segment, the previous cumulative end
 * is subtracted, and the array start is added. Writes and comparisons walk the segments in order,
 * clipping the first and last. Text and encoding conversions go through a flat copy made by
 * `copyBytes`.
 */
package bytes

import java.security.MessageDigest
import util.CoroutineUtils

/**
 * A byte string that is composed of segments of byte arrays.
 *
 * [directory] holds the cumulative end offset of each segment, followed by the start position of
 * each segment within its byte array.
 */
class SegmentedByteString(
    @Transient @JvmField val segments: Array<ByteArray?>,
    @Transient @JvmField val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {

    override fun base64(): String = toByteString().base64()

    override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

    override fun getByte(pos: Int): Byte {
        // The position is checked against the total length before lookup. For example, take
        // segment A with 3 bytes starting at 2 and segment B with 4 bytes starting at 0, so
        // directory is [3,7,2,0]. Then getByte(5) picks segment 1 with offset 3 and start 0, and
        // reads B[2].
        CoroutineUtils.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)

        val segment = CoroutineUtils.segment(this, pos)
        // Segment 0 has no previous cumulative end, so its logical offset is 0.
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        return segments[segment]!![pos - segmentOffset + segmentPos]
    }

    /**
     * The last cumulative end offset equals the total byte count.
     */
    override fun getSize(): Int = directory[segments.size - 1]

    override fun toByteArray(): ByteArray = copyBytes()

    /** Writes the contents of this byte string to the specified buffer. */
    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        var bytesOffset = offset
        val endOffset = offset + byteCount
        var segmentIndex = CoroutineUtils.segment(this, offset)

        // Each pass adds one ProxyState to the buffer covering the clipped range of one segment's
        // array.
        while (bytesOffset < endOffset) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]

            // Clipping example using [3,7,2,0]: offset 2, count 3 takes min(5,3)-2=1 byte from
            // A[4..5), then min(5,7)-3=2 bytes from B[0..2).
            val bytesToWriteFromSegment = minOf(endOffset, segmentOffset + segmentSize) - bytesOffset
            val segmentBytesOffset = segmentPos + (bytesOffset - segmentOffset)
            val segmentBytesLimit = segmentBytesOffset + bytesToWriteFromSegment
            val s = segments[segmentIndex]
            val sg = ProxyState(s!!, segmentBytesOffset, segmentBytesLimit, true, false)

            // In an empty buffer, the first node links to itself to form a one-element ring. Later
            // nodes are pushed on head.prev, the ring's tail.
            if (buffer.head == null) {
                sg.prev = sg
                sg.next = sg
                buffer.head = sg
            } else {
                buffer.head!!.prev!!.push(sg)
            }

            bytesOffset += bytesToWriteFromSegment
            segmentIndex++
        }
        // The buffer size is raised once, by the full count, after all nodes are linked.
        buffer.size += byteCount
    }

    private fun writeReplace(): Any = toByteString()

    override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        // An out-of-range request on either side yields false instead of throwing.
        if (offset < 0 || offset > getSize() - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount) {
            return false
        }

        var bytesOffset = offset
        var otherBytesOffset = otherOffset
        val endOffset = offset + byteCount
        var segmentIndex = CoroutineUtils.segment(this, offset)

        while (bytesOffset < endOffset) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]

            val bytesToRead = minOf(endOffset, segmentOffset + segmentSize) - bytesOffset
            val segmentStart = bytesOffset - segmentOffset + segmentPos

            val segment = segments[segmentIndex]
            if (!CoroutineUtils.arrayRangeEquals(segment!!, segmentStart, other, otherBytesOffset, bytesToRead)) {
                return false
            }

            otherBytesOffset += bytesToRead
            bytesOffset += bytesToRead
            segmentIndex++
        }

        return true
    }

    override fun utf8(): String = toByteString().utf8()

    override fun digest(algorithm: String): ByteString {
        val digest = MessageDigest.getInstance(algorithm)
        val segmentCount = segments.size
        var bytesOffset = 0
        for (i in 0 until segmentCount) {
            // Despite the names, `nextSegmentOffset` is the array start and `pos` is the
            // cumulative end. So each update feeds `pos - bytesOffset` bytes from that start.
            val nextSegmentOffset = directory[segmentCount + i]
            val pos = directory[i]
            digest.update(segments[i], nextSegmentOffset, pos - bytesOffset)
            bytesOffset = pos
        }
        return ByteString(digest.digest())
    }

    override fun equals(other: Any?): Boolean {
        return if (other === this) {
            true
        } else if (other is ByteString && other.getSize() == getSize() && rangeEquals(0, other, 0, getSize())) {
            true
        } else false
    }

    override fun hashCode(): Int {
        // A cached value of 0 counts as not yet computed, so a hash that truly is 0 is recomputed
        // on every call.
        var result = hashCode
        if (result != 0) return result

        // Equivalent to java.util.Arrays.hashCode(getBytes())
        result = 1
        val segmentCount = segments.size
        var bytesOffset = 0
        for (i in 0 until segmentCount) {
            // Here the naming is reversed from `digest`: `pos` is the array start and
            // `nextSegmentOffset` is the cumulative end.
            val pos = directory[segmentCount + i]
            val nextSegmentOffset = directory[i]
            val segment = segments[i]
            var j = pos
            val limit = pos + (nextSegmentOffset - bytesOffset)
            while (j < limit) {
                result = 31 * result + segment!![j].toInt()
                j++
            }
            bytesOffset = nextSegmentOffset
        }
        hashCode = result
        return result
    }

    override fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
        // Only this string's range is checked here; bounds on `other` are left to its ByteArray
        // `rangeEquals`, which returns false when out of range.
        if (offset < 0 || offset > getSize() - byteCount) return false

        var i = offset
        var j = otherOffset
        val segmentIndexEnd = offset + byteCount
        var segmentIndex = CoroutineUtils.segment(this, offset)
        while (i < segmentIndexEnd) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]

            val bytesToWriteFromSegment = minOf(segmentIndexEnd, segmentOffset + segmentSize) - i
            val segmentSelfBytesOffset = i - segmentOffset + segmentPos

            // Each segment slice is handed to `other`'s ByteArray overload, comparing it against
            // `other` at j.
            if (!other.rangeEquals(j, segments[segmentIndex]!!, segmentSelfBytesOffset, bytesToWriteFromSegment)) {
                return false
            }

            i += bytesToWriteFromSegment
            j += bytesToWriteFromSegment
            segmentIndex++
        }
        return true
    }

    override fun toString(): String = toByteString().toString()

    fun copyBytes(): ByteArray {
        val segmentCount = segments.size
        var segmentOffset = 0
        var bytesOffset = 0
        val result = ByteArray(getSize())
        for (i in 0 until segmentCount) {
            val nextSegmentOffset = directory[segmentCount + i]
            val pos = directory[i]
            val segment = segments[i]
            val segmentSize = pos - bytesOffset
            // `segmentOffset` is the write position in `result`. With [3,7,2,0], A[2..5) goes to
            // result[0..3), then B[0..4) goes to result[3..7).
            segment!!.copyInto(result, segmentOffset, nextSegmentOffset, nextSegmentOffset + segmentSize)
            segmentOffset += segmentSize
            bytesOffset = pos
        }
        return result
    }

    /**
     * Each call allocates a new full copy, and `base64`, `utf8` and `toString` all rely on it.
     */
    fun toByteString(): ByteString = ByteString(this.copyBytes())
}
