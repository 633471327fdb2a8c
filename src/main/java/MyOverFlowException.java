/**
 * グラフ計算の途中で値が無限大または非数になったことを知らせる例外。
 */
class MyOverFlowException extends Exception {
}
