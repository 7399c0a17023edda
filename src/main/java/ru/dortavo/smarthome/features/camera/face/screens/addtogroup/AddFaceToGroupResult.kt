package ru.dortavo.smarthome.features.camera.face.screens.addtogroup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.camera.face.ui.dto.FaceDto
import ru.dortavo.smarthome.features.camera.face.ui.dto.GroupWithFacesDto

/*
* Result DTO to contain associated face and group with faces
*
* */

@Parcelize
data class AddFaceToGroupResult(
	val associatedFace: FaceDto? = null,
	val associatedGroup: GroupWithFacesDto? = null
) : Parcelable
