package com.ixlevio.documents.models

interface AddEntityRequestModel
