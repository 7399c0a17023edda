package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zentarix.sdk.ui.compose.timeline.internal.plus
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Заполняет элемент таймлайна чанками за день.
 *
 * @param chunk Компонент для отображения чанка (время начала и длительность чанка)
 */
@Composable
public fun TimelineZoomableItemScope.TimelineDay(chunk: @Composable (time: LocalTime, duration: Duration) -> Unit) {
    // One day split evenly by chunksCount: 24 gives 1h chunks, 48 gives 30min chunks. When
    // chunksCount is 0, repeat runs no iterations and no chunk is emitted.
    val caption = 1.toDuration(DurationUnit.DAYS) / chunksCount
    repeat(chunksCount) { index ->
        val time = LocalTime.MIDNIGHT + caption * index
        // Every chunk gets the same length, so a chunk's end is the next chunk's start.
        chunk(time, caption)
    }
}

/**
 * Surface для информационных лейблов на таймлайне.
 *
 * По умолчанию предоставляет поверхность с полупрозрачными элементами.
 *
 * @param modifier [Modifier] для применения
 * @param shape Форма поверхности
 * @param color Фон
 * @param contentColor Цвет содержимого
 * @param contentStyle Стиль текста по умолчанию
 * @param contentPadding Отступы для содержимого
 * @param content Содержимое
 */
@Composable
public fun TimelineDayLabelSurface(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    contentColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
    contentStyle: TextStyle = MaterialTheme.typography.overline,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // Only the defaults differ from the placeholder surfaces: a lighter background and overline
    // text.
    LabelSurface(
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        contentStyle = contentStyle,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * Отображает дату
 *
 * @param date Дата для отображения
 * @param modifier [Modifier] для применения
 * @param color Цвет текста
 * @param style Стиль отображения текста
 * @param formatter Форматер даты
 */
@Composable
public fun TimelineDateLabel(
    date: LocalDate,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface,
    style: TextStyle = MaterialTheme.typography.overline,
    formatter: DateTimeFormatter = TimelineDefaults.dateLabelFormatter(),
) {
    // One line with an ellipsis keeps the label height fixed when the formatted date is wider than
    // the space given.
    Text(
        text = formatter.format(date),
        modifier = modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
    )
}


/**
 * Индикатор загрузки
 *
 * @param modifier [Modifier] для применения
 * @param color Цвет индикатора
 * @param backgroundColor Цвет фона
 */
@Composable
public fun TimelineLoadingIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.secondary,
    backgroundColor: Color = Color.Transparent,
) {
    // Modifier order matters: size fixes the outer box at 24dp and the padding then shrinks the
    // drawing area inside it, so the 3dp ring is drawn in 20dp.
    CircularProgressIndicator(
        modifier = modifier
            .size(24.dp)
            .padding(2.dp),
        color = color,
        strokeWidth = 3.dp,
        backgroundColor = backgroundColor,
    )
}

/**
 * Surface для лейблов-заглушек на таймлайне.
 *
 * По умолчанию предоставляет поверхность с полупрозрачным фоном.
 *
 * @param modifier [Modifier] для применения
 * @param shape Форма поверхности
 * @param color Цвет фона
 * @param contentColor Цвет для содержимого
 * @param contentStyle Стиль текста по умолчанию
 * @param contentPadding Отступы для содержимого
 * @param content Содержимое
 */
@Composable
public fun TimelinePlaceholderLabelSurface(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
    contentColor: Color = MaterialTheme.colors.surface,
    contentStyle: TextStyle = MaterialTheme.typography.caption,
    contentPadding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // Same defaults as the clickable overload below. Change both together so they match.
    LabelSurface(
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        contentStyle = contentStyle,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * Кликабельная поверхность для лейблов-заглушек на таймлайне.
 *
 * По умолчанию предоставляет поверхность с полупрозрачным фоном.
 *
 * @param onClick Коллбэк для нажатий
 * @param modifier [Modifier] для применения
 * @param shape Форма поверхности
 * @param color Цвет фона
 * @param contentColor Цвет для содержимого
 * @param contentStyle Стиль текста по умолчанию
 * @param contentPadding Отступы для содержимого
 * @param content Содержимое
 */
@Composable
public fun TimelinePlaceholderLabelSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
    contentColor: Color = MaterialTheme.colors.surface,
    contentStyle: TextStyle = MaterialTheme.typography.caption,
    contentPadding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // Routes to the clickable LabelSurface, so the whole surface, padding included, takes the tap.
    LabelSurface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        contentStyle = contentStyle,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * Стандартный label surface для таймлайна
 *
 * @param modifier [Modifier] для применения
 * @param shape Форма поверхности
 * @param color Фон
 * @param contentColor Цвет содержимого
 * @param contentStyle Стиль текста по умолчанию
 * @param contentPadding Отступы для содержимого
 * @param content Содержимое
 */
@Composable
private fun LabelSurface(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(color),
    contentStyle: TextStyle = LocalTextStyle.current,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // The border is removed and elevation is zero so the label draws flat, with no outline or
    // shadow.
    Surface(
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        border = null,
        elevation = 0.dp,
    ) {
        // The padding sits on the Row inside the Surface, so the background and shape cover the
        // padded area too.
        Row(
            modifier = Modifier.padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // ProvideTextStyle merges contentStyle onto the current LocalTextStyle. Text in
            // content uses it unless it sets its own style.
            ProvideTextStyle(contentStyle) {
                content()
            }
        }
    }
}

/**
 * Стандартный label surface для таймлайна
 *
 * @param onClick Коллбэк для нажатий
 * @param modifier [Modifier] для применения
 * @param shape Форма поверхности
 * @param color Фон
 * @param contentColor Цвет содержимого
 * @param contentStyle Стиль текста по умолчанию
 * @param contentPadding Отступы для содержимого
 * @param content Содержимое
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
private fun LabelSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(color),
    contentStyle: TextStyle = LocalTextStyle.current,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // Same layout as the non-clickable overload. Keep the two in step so clickable and plain
    // labels look alike.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        border = null,
        elevation = 0.dp,
    ) {
        // Content is centred on both axes, so short text sits in the middle of a wider label.
        Row(
            modifier = Modifier.padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ProvideTextStyle(contentStyle) {
                content()
            }
        }
    }
}
